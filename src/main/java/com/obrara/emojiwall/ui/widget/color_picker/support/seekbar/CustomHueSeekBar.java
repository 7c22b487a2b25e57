/*
 * Hue slider spanning 1800 steps that maps back to 0–360 degrees and colours its thumb with the
 * matching hue. Its height and corner radius come from a dimension resource. The static helpers
 * expose that height and clip a bitmap to the bar's rounded shape from outside the class.
 */
package com.obrara.emojiwall.ui.widget.color_picker.support.seekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.obrara.emojiwall.R;

import i.ProgressLayoutListener;

import ui.colorseek.ColorSeekBar;
import ui.colorseek.SeekBarProgressTask;

public class CustomHueSeekBar extends ColorSeekBar {

    public static int progressHeightOf(CustomHueSeekBar bar) {
        return bar.getProgressHeight();
    }

    // Clips the bitmap to a rounded rectangle matching the progress bar corners
    public static Bitmap roundCorners(CustomHueSeekBar bar, Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float radius = bar.getProgressBarCornerRadius();
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps the source bitmap only where the rounded rectangle was drawn, so its
        // corners become transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public CustomHueSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getMaxValue() {
        return 360 * 5;
    }


    @Override
    public final void findViews() {
        super.findViews();

        getViewTreeObserver().addOnGlobalLayoutListener(new ProgressLayoutListener(5, this));
    }

    @Override
    public final void onValueChanged(float value) {
        // Step 900 becomes hue 180, which HSVToColor turns into full-saturation, full-value cyan.
        value = value / 5.0F;

        if (value >= 0 && value <= 360 * 5) {
            setProgressThumbColor(Color.HSVToColor(new float[]{value, 1.0F, 1.0F}));
        }

        super.onValueChanged(value);
    }

    public void setProgressBarBackground(Drawable background){
        progressBarBackground.setBackground(background);
    }

    private int getProgressHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.color_picker_horizontal_color_selector_max_height);
    }

    private int getProgressBarCornerRadius() {
        // Half the height gives fully round ends on a bar of that height.
        return getProgressHeight() / 2;
    }

    public void setProgress(final float progress) {
        // The task is posted to the background view's message queue, so it runs on the UI thread
        // after messages already queued.
        progressBarBackground.post(new SeekBarProgressTask(this, progress, 1));
    }
}
