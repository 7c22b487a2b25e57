/*
 * Brightness slider that works in steps five times finer than its 0–255 range and scales each
 * value back down before passing it on.
 */
package com.obrara.emojiwall.ui.widget.color_picker.support.seekbar;

import android.content.Context;
import android.util.AttributeSet;

import ui.colorseek.ColorSeekBar;
import ui.colorseek.SeekBarProgressTask;

//Max 255
public class CustomBrightnessSeekBar extends ColorSeekBar {
    public CustomBrightnessSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onValueChanged(float value) {
        // For example, step 637 reaches the parent as 127.4.
        value = value / 5.0F;
        super.onValueChanged(value);
    }

    @Override
    public int getMaxValue() {
        return 255* 5;
    }

    public void setProgress(final float progress) {
        progressBarBackground.post(new SeekBarProgressTask(this, progress, 0));
    }
}
