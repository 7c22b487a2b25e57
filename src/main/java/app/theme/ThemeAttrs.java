/*
 * Exposes two attribute ids as one static array, in fixed order.
 */
package app.theme;

/** Raw attribute resource ids. */
public abstract class ThemeAttrs {
    public static final int[] ATTRS =
            new int[] {
                    2130968938,
                    2130969637,
            };
}
