package notifications;

/**
 * Stored in a subject's value slot in place of a value once it has completed.
 */
public enum Notification {
    COMPLETE
}
