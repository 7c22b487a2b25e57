/*
 * Applies a hex color typed into the picker's field when the keyboard's Done action fires; other
 * actions are ignored, and the method always returns false, leaving the default action handling in
 * place.
 */
package colorpicker;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obrara.emojiwall.data.model.CombinedColor;
import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;
import picker.ColorPickerController;

import java.util.regex.Pattern;

public final class ColorPickerEditorListener implements TextView.OnEditorActionListener {
	public final ColorPickerView colorPickerView;

	public ColorPickerEditorListener(ColorPickerView colorPickerView) {
		this.colorPickerView = colorPickerView;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			ColorPickerController controller = colorPickerView.presenter;
			String hex = colorPickerView.hexEditText.getText().toString();
			// The field holds digits only, so "#" is prepended; e.g. "FF8800" becomes "#FF8800"
			// and matches, while "F80" fails and is not applied.
			String candidate = "#" + hex;
			Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6})$");
			// Only apply well-formed #RRGGBB or #AARRGGBB values
			if (candidate == null ? false : pattern.matcher(candidate).matches()) {
				controller.updateColor(Color.parseColor("#" + hex));
			}
			((ColorPickerView) controller.view).setHexText(((CombinedColor) controller.combinedColor).getCombinedColor());
			((ColorPickerView) controller.view).hexEditText.setCursorVisible(false);
		}
		return false;
	}
}
