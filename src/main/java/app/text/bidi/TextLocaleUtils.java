package app.text.bidi;

import android.os.Build;

import java.util.Locale;

/**
 * Layout direction of locales.
 */
public abstract class TextLocaleUtils {

    /**
     * Locale with empty language and country.
     */
    public static final Locale ROOT_LOCALE = new Locale("", "");

    /**
     * Returns 1 for a right-to-left locale and 0 otherwise. From API 17,
     * TextUtils.getLayoutDirectionFromLocale decides. Below that, the script decides, or the display
     * name when no script is known.
     */
    public static int isRtlLocale(Locale locale) {
        if (Build.VERSION.SDK_INT >= 17) {
            return android.text.TextUtils.getLayoutDirectionFromLocale(locale);
        }
        if (locale == null || locale.equals(ROOT_LOCALE)) {
            return 0;
        }

        String script = androidx.core.text.ICUCompat.maximizeAndGetScript(locale);

        if (script == null) {
            // Fallback: use the first character of the locale's display name
            byte direction = Character.getDirectionality(locale.getDisplayName(locale).charAt(0));
            return direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                    direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ? 1 : 0;
        }
        // On this path only the Arabic and Hebrew scripts count as right to left.
        return script.equalsIgnoreCase("Arab") || script.equalsIgnoreCase("Hebr") ? 1 : 0;
    }
}
