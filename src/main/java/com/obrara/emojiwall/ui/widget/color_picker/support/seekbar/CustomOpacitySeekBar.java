/*
 * Opacity slider with 1275 steps that are scaled back to 0–255, shown over its own background
 * drawable, which a colour filter can tint.
 */
package com.obrara.emojiwall.ui.widget.color_picker.support.seekbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.obrara.emojiwall.R;

import ui.colorseek.ColorSeekBar;
import ui.colorseek.SeekBarProgressTask;

//Max 255
public class CustomOpacitySeekBar extends ColorSeekBar {
    public CustomOpacitySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void findViews() {
        super.findViews();
        // Replacing the background here drops any background set earlier, and this drawable is the
        // one setProgressBarBackground filters.
        progressBarBackground.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_opacity_selector));
    }

    public void setProgressBarBackground(int alpha){
        // The argument is applied as a colour with SRC_ATOP, so it tints only the drawable's
        // non-transparent pixels.
        progressBarBackground.getBackground().setColorFilter(alpha, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public final void onValueChanged(float value) {
        value = value / 5.0F;
        super.onValueChanged(value);
    }

    @Override
    public int getMaxValue() {
        return 255* 5;
    }

    public void setProgress(final float progress) {
        progressBarBackground.post(new SeekBarProgressTask(this, progress, 2));
    }
}
