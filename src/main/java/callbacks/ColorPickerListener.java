package callbacks;

/**
 * Listener of the colour picker view, set by the main screen (MainScreenActions kind 6).
 */
public interface ColorPickerListener {
}
