/*
 * Pairs a ColorPickerView with a kind number; ColorPickerTask registers kinds 0 to 3 on the hue,
 * saturation-value, opacity and brightness controls.
 */
package colorpicker;

import ui.colorseek.PickedListener;
import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;
import satval.ColorSelectedListener;

public final class ColorPickerListener implements PickedListener, ColorSelectedListener {
    public final int kind;
    public final ColorPickerView colorPickerView;

    public ColorPickerListener(ColorPickerView view, int kind) {
        this.kind = kind;
        colorPickerView = view;
    }
}
