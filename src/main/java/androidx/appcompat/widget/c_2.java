package androidx.appcompat.widget;

import android.view.View;

import app.mainscreen.MainScreenActions;
import picker.ColorPickerController;

/**
 * Click listener of the colour list's settings item (kind 2, the only one the app builds): opens
 * the colour picker of the screen the selector belongs to.
 */
public final class c_2 implements View.OnClickListener {
    public final Object c;

    public c_2(Object holder, int kind, Object target) {
        this.c = target;
    }

    @Override
    public final void onClick(View v) {
        ColorPickerController controller = (ColorPickerController) c;
        ((MainScreenActions) controller.selector.listener).screen.colorPickerView.setVisibility(View.VISIBLE);
    }
}
