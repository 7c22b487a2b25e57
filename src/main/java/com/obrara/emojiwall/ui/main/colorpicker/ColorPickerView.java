/*
 * A compound color picker panel: the constructor inflates the picker layout into itself, looks up
 * the saturation/value area, the hue, opacity and brightness seek bars, the hex field and three
 * buttons, then wires those buttons to two click listeners. The picker state lives in the
 * ColorPickerController held in presenter. The back-key handler reads that controller's view and
 * combined color to restore the hex text, so presenter must be assigned before key events arrive.
 * The remaining methods pass flags and positions on to the child widgets.
 */
package com.obrara.emojiwall.ui.main.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.CombinedColor;
import com.obrara.emojiwall.ui.widget.color_picker.support.PrefixEditText;
import com.obrara.emojiwall.ui.widget.color_picker.support.SatValPicker;
import com.obrara.emojiwall.ui.widget.color_picker.support.seekbar.CustomBrightnessSeekBar;
import com.obrara.emojiwall.ui.widget.color_picker.support.seekbar.CustomHueSeekBar;
import com.obrara.emojiwall.ui.widget.color_picker.support.seekbar.CustomOpacitySeekBar;

import picker.ColorPickerController;

import colorpicker.ColorPickerCallback;
import colorpicker.ColorPickerClickListener;

import callbacks.ColorPickerListener;

public class ColorPickerView extends ConstraintLayout implements ColorPickerCallback {

    public SatValPicker satValPicker;
    public CustomHueSeekBar hueSeekBar;
    public CustomOpacitySeekBar opacitySeekBar;
    public CustomBrightnessSeekBar brightnessSeekBar;
    public PrefixEditText hexEditText;

    public AppCompatImageView backButton;
    public AppCompatButton cancelButton;
    public AppCompatButton saveButton;
    public ColorPickerListener listener;

    public final Context context;
    public ColorPickerController presenter;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Back and cancel share the listener built with 0, and save gets the one built with 1.
        // Both listeners are created before inflation but are attached only once the buttons have
        // been found.
        ColorPickerClickListener clickListener = new ColorPickerClickListener(this, 0);
        ColorPickerClickListener clickListener2 = new ColorPickerClickListener(this, 1);
        // Passing true attaches the inflated children directly to this view, which is what lets
        // the findViewById calls below reach them.
        LayoutInflater.from(context).inflate(R.layout.widget_color_picker_view, this, true).setClickable(true);

        satValPicker = findViewById(R.id.satValPicker);
        hueSeekBar = findViewById(R.id.huePicker);
        opacitySeekBar = findViewById(R.id.opacityPicker);
        brightnessSeekBar = findViewById(R.id.clarificationPicker);

        hexEditText = findViewById(R.id.editText);
        backButton = findViewById(R.id.color_picker_back_button);
        cancelButton = findViewById(R.id.cancel_button);
        saveButton = findViewById(R.id.save_button);

        backButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener2);
    }

    @Override
    public final boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Back key released: hide the cursor and show the hex text of the current color again
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ColorPickerController colorPickerController = presenter;
            ((ColorPickerView) colorPickerController.view).hexEditText.setCursorVisible(false);
            ((ColorPickerView) colorPickerController.view).setHexText(((CombinedColor) colorPickerController.combinedColor).getCombinedColor());
        }
        // Passing the event on to the superclass lets the input method still receive the back key
        // after the hex text has been reset.
        return super.dispatchKeyEventPreIme(event);
    }

    public final void setOpacityUpdatable(boolean z) {
        opacitySeekBar.setCanUpdateValue(z);
    }

    public void setListener(ColorPickerListener colorPickerListener) {
        listener = colorPickerListener;
    }

    public final void setSatValRetrievable(boolean z) {
        satValPicker.setCanRetrieve(z);
    }

    public final void setSatValFromFractions(float f, float f2) {
        SatValPicker satValPicker = this.satValPicker;
        if (satValPicker.viewWidth <= 0 || satValPicker.viewHeight <= 0) {
            // Picker not measured yet: keep the fractions until it is
            satValPicker.pendingSaturation = f;
            satValPicker.pendingValue = f2;
            satValPicker.positionPending = true;
            return;
        }
        // Fractions map to pixels, with value inverted on the y axis: width 200, height 100, f
        // 0.25 and f2 0.8 give x 50 and y 100 - 80 = 20, so full value sits at the top edge.
        float f3 = f * ((float) satValPicker.viewWidth);
        float f4 = (float) satValPicker.viewHeight;
        satValPicker.movePointerTo(f3, f4 - (f2 * f4));
    }

    public final void setHexText(int i) {
        // Digits come from the raw int without zero padding, so 0xFF00FF00 shows FF00FF00 while
        // 0x00123456 shows only 123456.
        hexEditText.setText(Integer.toHexString(i).toUpperCase());
    }
}
