package androidx.appcompat.widget;

import android.view.View;

import app.mainscreen.MainScreenActions;
import picker.ColorPickerController;

/**
 * Merged click listener: the int picks the variant. 2 is the colour list's settings item, which
 * opens the colour picker of the screen the selector belongs to.
 */
public final class c_2 implements View.OnClickListener {
    public final Object a;
    public final int b;
    public final Object c;

    public c_2(Object holder, int kind, Object target) {
        this.a = holder;
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View v) {
        ColorPickerController controller = (ColorPickerController) c;
        ((MainScreenActions) controller.selector.listener).screen.colorPickerView.setVisibility(View.VISIBLE);
    }
}
