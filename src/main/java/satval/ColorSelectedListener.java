package satval;

/**
 * Listener of the saturation/value square (SatValPicker); colorpicker.ColorPickerListener with
 * kind 1 is the one the picker sets.
 */
public interface ColorSelectedListener {
}
