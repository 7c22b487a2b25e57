package androidx.appcompat.widget;

import android.view.View;

import com.obrara.emojiwall.data.model.CombinedColor;

import app.mainscreen.MainFragment;
import app.mainscreen.MainScreenActions;
import base.BaseActivity;
import picker.ColorPickerController;

/**
 * Click listener of the colour list's settings item (kind 2, the only one the app builds): opens
 * the colour picker of the screen the selector belongs to, on the selected colour.
 */
public final class c_2 implements View.OnClickListener {
    public final Object c;

    public c_2(Object holder, int kind, Object target) {
        this.c = target;
    }

    @Override
    public final void onClick(View v) {
        ColorPickerController controller = (ColorPickerController) c;
        MainFragment screen = ((MainScreenActions) controller.selector.listener).screen;
        // The picker opens on the selected colour, not on an edit a cancel left behind.
        ColorPickerController picker = screen.colorPickerView.presenter;
        picker.updateColor((Integer) ((z_2) ((BaseActivity) screen.requireActivity()).viewModel.c).b);
        screen.colorPickerView.setHexText(((CombinedColor) picker.combinedColor).getCombinedColor());
        screen.colorPickerView.setVisibility(View.VISIBLE);
    }
}
