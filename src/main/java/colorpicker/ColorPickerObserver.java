package colorpicker;

import com.obrara.emojiwall.data.model.CombinedColor;
import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;
import n5.b_2;
import picker.ColorPickerController;
import app.rx.subject.a_2;

/**
 * Only emitted items matter. Completion, errors and subscription are ignored.
 */
public final class ColorPickerObserver implements b_2 {
    public final ColorPickerController controller;

    public ColorPickerObserver(ColorPickerController presenter) {
        controller = presenter;
    }

    @Override
    public final void b() {
        // Do nothing.
    }

    @Override
    public final void a(Throwable t) {
        // Do nothing.
    }

    @Override
    public final void d(Object item) {
        // Items must be Integer colors. The view then shows the controller's combined color rather
        // than the raw value.
        int colorPickerValue = (Integer) item;
        ColorPickerController c = controller;
        c.updateColor(colorPickerValue);
        ((ColorPickerView) c.view).displayColor(((CombinedColor) c.combinedColor).getColor());
    }

    @Override
    public final void e(a_2 ableObject) {
        // Do nothing.
    }
}
