package e5;

/**
 * Marks the view whose share rows ShareItemAdapter hands its clicks to.
 */
public interface ShareItemListener {
}
