package inappreview;

/**
 * The in-app review error, carrying the review error code (-1: no official Play Store on the
 * device).
 */
public final class ReviewException extends Exception {
    public ReviewException(int errorCode) {
        super("Review error " + errorCode);
    }
}
