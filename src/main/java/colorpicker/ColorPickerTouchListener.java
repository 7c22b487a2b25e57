/*
 * On each touch release on the hex field, clears the field, shows its cursor and, if focus is
 * granted, asks the input method to show the keyboard; other touch actions are ignored.
 */
package colorpicker;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;
import picker.ColorPickerController;

public final class ColorPickerTouchListener implements View.OnTouchListener {
	public final ColorPickerView colorPickerView;

	public ColorPickerTouchListener(ColorPickerView colorPickerView) {
		this.colorPickerView = colorPickerView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP) {
			ColorPickerController controller = colorPickerView.presenter;
			((ColorPickerView) controller.view).hexEditText.setCursorVisible(true);
			((ColorPickerView) controller.view).hexEditText.setText("");
			ColorPickerView pickerView = (ColorPickerView) controller.view;
			// Show the keyboard for the hex input
			if (pickerView.hexEditText.requestFocus()) {
				InputMethodManager inputMethodManager =
						(InputMethodManager) pickerView.context.getSystemService("input_method");
				if (inputMethodManager != null) {
					// Flag 1 is SHOW_IMPLICIT, an implicit request the system may decline.
					inputMethodManager.showSoftInput(pickerView.hexEditText, 1);
				}
			}
		}
		// Returning false leaves the touch unconsumed, so the edit text still handles it as usual.
		return false;
	}
}
