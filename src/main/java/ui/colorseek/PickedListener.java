package ui.colorseek;

/**
 * Listener of a ColorSeekBar; onValueChanged casts it to colorpicker.ColorPickerListener.
 */
public interface PickedListener {
}
