package colorpicker;

/**
 * The view a colour picker presenter drives (ColorPickerView).
 */
public interface ColorPickerCallback {
}
