package e5;

/**
 * Marks the share sheet view.
 */
public interface ShareDialogCallback {
}
