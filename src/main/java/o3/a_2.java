package o3;

/**
 * Merged exception class: the int picks the variant. 1 is the in-app review error, carrying the
 * review error code (-1: no official Play Store on the device).
 */
public final class a_2 extends Exception {
    public a_2(int errorCode, int kind) {
        super("Review error " + errorCode);
    }
}
