/*
 * Feeds each color emitted by a subscribed source into the controller and refreshes the hex text
 * from the controller's combined color; completion, errors and subscription are ignored.
 */
package colorpicker;

import com.obrara.emojiwall.data.model.CombinedColor;
import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;
import observers.Observer;
import picker.ColorPickerController;
import disposables.Disposable;

public final class ColorPickerObserver implements Observer {
    public final ColorPickerController controller;

    public ColorPickerObserver(ColorPickerController presenter) {
        controller = presenter;
    }

    @Override
    public final void onComplete() {
        // Do nothing.
    }

    @Override
    public final void onError(Throwable t) {
        // Do nothing.
    }

    @Override
    public final void onNext(Object item) {
        // The item must be an Integer; another type throws ClassCastException and null throws
        // NullPointerException on unboxing.
        int colorPickerValue = (Integer) item;
        ColorPickerController c = controller;
        c.updateColor(colorPickerValue);
        ((ColorPickerView) c.view).setHexText(((CombinedColor) c.combinedColor).getCombinedColor());
    }

    @Override
    public final void onSubscribe(Disposable ableObject) {
        // Do nothing.
    }
}
