package notifications;

/**
 * The Throwable that a subject stores as its terminal event when it completes without an error.
 */
public final class CompletionMarker extends Throwable {

    public CompletionMarker() {
        super("No further exceptions", null, false, false);
    }
}
