/*
 * Draws the saturation and value square for one hue and turns the pointer's position into the
 * colour being edited. movePointerTo clamps the pointer to the view, redraws, and calls retrieve.
 * retrieve writes saturation = x / width and brightness = 1 - y / height into the controller's
 * CombinedColor, recomputes its primary colour, moves the brightness bar and notifies the
 * controller. While positionPending is set, pendingSaturation and pendingValue hold a position
 * until onSizeChanged can place the pointer, and that placement does not write back.
 */
package com.obrara.emojiwall.ui.widget.color_picker.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obrara.emojiwall.data.model.CombinedColor;
import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;

import colorpicker.ColorPickerListener;
import picker.ColorPickerController;
import satval.ColorSelectedListener;

/**
 * The colour picker's square: saturation grows to the right and value upwards, for the current
 * hue. A touch moves the pointer and, while retrieving is on, sets the edited colour's saturation
 * and value (the listener must be a ColorPickerListener).
 */
public class SatValPicker extends View {
    public int viewWidth;
    public int viewHeight;
    public float pendingSaturation;
    public float pendingValue;
    public boolean positionPending;
    /**
     * While false, pointer moves only redraw, and the colour model is left unchanged.
     */
    public boolean canRetrieve = true;
    public ColorSelectedListener listener;
    public float hue;
    public float pointerX;
    public float pointerY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SatValPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanRetrieve(boolean canRetrieve) {
        this.canRetrieve = canRetrieve;
    }

    public void setOnColorSelectedListener(ColorSelectedListener listener) {
        this.listener = listener;
    }

    /** Redraws the square for another hue; the colour under the pointer is retrieved again. */
    public void setAlphaAndHue(int alpha, float hue) {
        this.hue = hue;
        invalidate();
        // retrieve rebuilds primaryColor from the controller's hue, not from this view's hue
        // field.
        retrieve();
    }

    public void movePointerTo(float x, float y) {
        // Clamping keeps saturation and brightness within 0..1. For example, a drag to x = -20 on
        // a 300 px view gives x = 0, so saturation is 0.
        pointerX = Math.max(0, Math.min(x, viewWidth));
        pointerY = Math.max(0, Math.min(y, viewHeight));
        invalidate();
        retrieve();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if (positionPending && w > 0 && h > 0) {
            positionPending = false;
            // Retrieving is switched off for this move, so placing the pointer from stored values
            // neither writes them back nor notifies. For example, saturation 0.5 and value 0.25 on
            // a 200x100 view put the pointer at (100, 75).
            boolean retrieving = canRetrieve;
            canRetrieve = false;
            movePointerTo(pendingSaturation * w, h - pendingValue * h);
            canRetrieve = retrieving;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        movePointerTo(event.getX(), event.getY());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first gradient runs from white on the left to the pure hue on the right, which gives
        // saturation. The second runs from transparent at the top to black at the bottom, which
        // darkens it for value.
        paint.setShader(new LinearGradient(0, 0, viewWidth, 0, Color.WHITE,
                Color.HSVToColor(new float[]{hue, 1f, 1f}), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setShader(new LinearGradient(0, 0, 0, viewHeight, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(pointerX, pointerY, 12, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    private void retrieve() {
        // Nothing is written before layout, because a zero width or height would make the
        // divisions below yield NaN or infinity.
        if (!canRetrieve || listener == null || viewWidth <= 0 || viewHeight <= 0) return;
        ColorPickerView pickerView = ((ColorPickerListener) listener).colorPickerView;
        ColorPickerController controller = pickerView.presenter;
        CombinedColor color = (CombinedColor) controller.combinedColor;
        color.saturation = pointerX / viewWidth;
        // Screen y grows downward, so the top row is brightness 1. For example, y = 25 on a height
        // of 100 gives 0.75.
        color.brightness = 1f - pointerY / viewHeight;
        color.primaryColor = Color.HSVToColor(new float[]{color.hue, color.saturation, color.brightness});
        // The bar works on a 0..255 scale, so brightness 0.75 sets progress 191.25.
        pickerView.brightnessSeekBar.setProgress(color.brightness * 255);
        controller.notifyColorChanged();
    }
}
