/*
 * Handles the color picker's two buttons by kind: 0 discards any typed hex, hides the keyboard and
 * closes the picker, and any other kind publishes the current combined color and closes it. Both
 * close by posting ColorPickerTask kind 0 after 200 ms, which makes the view INVISIBLE.
 */
package colorpicker;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.z_2;

import com.obrara.emojiwall.data.model.CombinedColor;
import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;
import picker.ColorPickerController;

public final class ColorPickerClickListener implements View.OnClickListener {
	public final int kind;
	public final ColorPickerView colorPickerView;

	public ColorPickerClickListener(ColorPickerView view, int kind) {
		this.kind = kind;
		colorPickerView = view;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0: {
				// The controller is read from the view at click time, so a presenter replaced by
				// ColorPickerTask is picked up.
				ColorPickerController controller = colorPickerView.presenter;
				ColorPickerView pickerView = (ColorPickerView) controller.view;
				InputMethodManager inputMethodManager =
						(InputMethodManager) pickerView.context.getSystemService("input_method");
				// Hide the keyboard opened for the hex input
				if (inputMethodManager != null) {
					pickerView.hexEditText.setCursorVisible(false);
					inputMethodManager.hideSoftInputFromWindow(pickerView.hexEditText.getWindowToken(), 0);
				}
				((ColorPickerView) controller.view).hexEditText.setCursorVisible(false);
				ColorPickerView shownView = (ColorPickerView) controller.view;
				// Shows the controller's current color, replacing whatever partial hex was typed.
				shownView.setHexText(((CombinedColor) controller.combinedColor).getCombinedColor());
				ColorPickerView closingView = (ColorPickerView) controller.view;
				new Handler().postDelayed(new ColorPickerTask(closingView, 0), 200L);
				break;
			}
			default: {
				ColorPickerController controller = colorPickerView.presenter;
				int color = ((CombinedColor) controller.combinedColor).getCombinedColor();
				z_2 holder = (z_2) ((z_2) controller.resultHolder).c;
				// The assignment boxes the color, stores it on the holder and yields the same
				// Integer for the emit below.
				Integer value = (Integer) (holder.b = color);
				// Publish the chosen color
				((app.rx.subject.BehaviorSubject) holder.c).onNext(value);
				ColorPickerView closingView = (ColorPickerView) controller.view;
				new Handler().postDelayed(new ColorPickerTask(closingView, 0), 200L);
				break;
			}
		}
	}
}
