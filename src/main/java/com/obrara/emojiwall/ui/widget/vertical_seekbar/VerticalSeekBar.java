/*
 * Stands the standard seek bar on its side: it swaps width and height when measuring and sizing,
 * rotates the canvas when drawing, and turns touch Y positions into progress itself. It keeps its
 * own change listener instead of giving it to the base class, so every notification comes from
 * setProgressAndNotify, which both setProgress and touch handling call.
 */
package com.obrara.emojiwall.ui.widget.vertical_seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The rotation plus the shift by the height puts the base drawing's x 0 at the bottom;
        // with height 300, x 0 lands at screen y 300 and x 300 at y 0.
        canvas.rotate(-90.0F);
        canvas.translate((float) (-this.getHeight()), 0.0F);
        super.onDraw(canvas);
    }

    // Width and height are swapped so the bar is laid out vertically
    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        this.setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final void setProgress(int progress) {
        this.setProgressAndNotify(progress, false);
    }

    public final void setProgressAndNotify(int progress, boolean fromUser) {
        // A touch above or below the bar gives the nearest end, as the stored progress does.
        progress = Math.max(0, Math.min(progress, this.getMax()));
        if (progress != this.getProgress()) {
            // Calls the base implementation directly, because this class's setProgress would loop
            // back here.
            super.setProgress(progress);
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onProgressChanged(this, progress, fromUser);
            }
        }

        this.onSizeChanged(this.getWidth(), this.getHeight(), 0, 0);
    }

    @Override
    public final void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // The base class never receives this listener, so it sends no callbacks of its own.
        seekBarChangeListener = listener;
    }

    // Progress grows from the bottom of the bar upwards
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!this.isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case 0:
                // Action 0 is a press: with max 1000, height 400 and y 100, progress becomes 1000
                // - 250 = 750, and start of tracking is reported after that change.
                setProgressAndNotify(this.getMax() - (int) (((float) this.getMax()) * event.getY() / this.getHeight()), true);
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStartTrackingTouch(this);
                }
                break;
            case 1:
                setProgressAndNotify(this.getMax() - (int) (((float) this.getMax()) * event.getY() / this.getHeight()), true);
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStopTrackingTouch(this);
                }
                break;
            case 2:
                setProgressAndNotify(this.getMax() - (int) (((float) this.getMax()) * event.getY() / this.getHeight()), true);
                break;
            // A cancel ends tracking without moving the bar; other actions change nothing but are
            // still consumed, since true is returned whenever the bar is enabled.
            case 3:
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStopTrackingTouch(this);
                }
                break;
        }

        return true;
    }
}
