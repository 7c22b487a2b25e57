/*
 * Runs a deferred step on the color picker by kind: 0 makes the view INVISIBLE, so it keeps its
 * layout space, and any other kind sets the picker up from scratch.
 */
package colorpicker;

import android.view.View;

import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;
import picker.ColorPickerController;

public final class ColorPickerTask implements Runnable {
	public final int kind;
	public final ColorPickerView colorPickerView;

	public ColorPickerTask(ColorPickerView view, int kind) {
		this.kind = kind;
		colorPickerView = view;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				colorPickerView.setVisibility(View.INVISIBLE);
				break;
			default:
				ColorPickerView cpv = colorPickerView;
				cpv.satValPicker.setVisibility(View.VISIBLE);
				cpv.hueSeekBar.setVisibility(View.VISIBLE);
				cpv.brightnessSeekBar.setVisibility(View.VISIBLE);
				// The opacity bar is GONE but still gets a listener below.
				cpv.opacitySeekBar.setVisibility(View.GONE);
				// A new controller replaces any earlier one and is initialised before listeners
				// are attached; the listeners read presenter from the view when events arrive.
				cpv.presenter = new ColorPickerController(cpv);
				cpv.presenter.initialize();
				cpv.hueSeekBar.setOnPickedListener(new ColorPickerListener(cpv, 0));
				cpv.satValPicker.setOnColorSelectedListener(new ColorPickerListener(cpv, 1));
				cpv.opacitySeekBar.setOnPickedListener(new ColorPickerListener(cpv, 2));
				cpv.brightnessSeekBar.setOnPickedListener(new ColorPickerListener(cpv, 3));
				cpv.hexEditText.setOnTouchListener(new ColorPickerTouchListener(cpv));
				cpv.hexEditText.setOnEditorActionListener(new ColorPickerEditorListener(cpv));
				break;
		}
	}
}
