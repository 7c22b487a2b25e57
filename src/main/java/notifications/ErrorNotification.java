package notifications;

/**
 * Stored in a subject's value slot in place of a value once it has failed.
 */
public final class ErrorNotification {

    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }
}
