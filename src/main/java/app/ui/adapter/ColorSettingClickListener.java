package app.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.z_2;

import com.obrara.emojiwall.data.model.CombinedColor;

import app.mainscreen.MainFragment;
import app.mainscreen.MainScreenActions;
import base.BaseActivity;
import picker.ColorPickerController;

/**
 * Click listener of the colour list's settings item: opens the colour picker of the screen the
 * selector belongs to, on the selected colour. controller is the colour list's controller.
 */
public final class ColorSettingClickListener implements View.OnClickListener {
    public final ColorPickerController controller;

    public ColorSettingClickListener(ColorPickerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        MainFragment screen = ((MainScreenActions) controller.selector.listener).screen;
        // The picker opens on the selected colour, not on an edit a cancel left behind.
        ColorPickerController picker = screen.colorPickerView.presenter;
        picker.updateColor((Integer) ((z_2) ((BaseActivity) screen.requireActivity()).viewModel.c).b);
        screen.colorPickerView.setHexText(((CombinedColor) picker.combinedColor).getCombinedColor());
        screen.colorPickerView.setVisibility(View.VISIBLE);
    }
}
