/*
 * Abstract horizontal seek bar that inflates a track background and a movable thumb, leaving the
 * value range to getMaxValue. setThumbPosition clamps the thumb inside the view, converts x into a
 * value from 0 to getMaxValue relative to the track, and forwards it to onValueChanged. That
 * method updates the color picker's shared CombinedColor and its views only when both
 * canUpdateValue and fromUser are set. setProgress uses progressToX for the reverse mapping and
 * passes fromUser false, so moves made in code reposition the thumb without touching the color.
 */
package ui.colorseek;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.m2_2;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.CombinedColor;
import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;

import picker.ColorPickerController;
import colorpicker.ColorPickerListener;

public abstract class ColorSeekBar extends RelativeLayout {

    public RelativeLayout progressBarContainer;

    public FrameLayout thumb;

    public View thumbInnerColor;

    public View progressBarBackground;

    public PickedListener pickedListener;

    /**
     * When false, the thumb and value still move, but onValueChanged changes nothing.
     */
    public boolean canUpdateValue = true;

    /**
     * Overwritten by every setThumbPosition call, so it describes only the most recent move.
     */
    public boolean fromUser = true;

    public abstract int getMaxValue();

    public int value = 0;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_horizontal_color_seek_bar, this, true);
        findViews();
        // Installed after findViews so that progressBarContainer is already bound.
        progressBarContainer.setOnTouchListener(new m2_2(3, this));
    }

    public void findViews() {
        progressBarContainer = findViewById(R.id.progress_bar_container);
        thumb = findViewById(R.id.thumb);
        thumbInnerColor = findViewById(R.id.thumb_inner_color);
        progressBarBackground = findViewById(R.id.progress_bar_background);
    }

    public void setOnPickedListener(PickedListener pickedListener) {
        this.pickedListener = pickedListener;
    }

    public void onValueChanged(float progress) {
        if (canUpdateValue && fromUser) {
            // The listener must be a ColorPickerListener, and its kind picks the branch below.
            ColorPickerListener listener = (ColorPickerListener) pickedListener;
            ColorPickerView colorPickerView = listener.colorPickerView;
            // Mode 0 changes the hue, mode 2 the alpha, any other mode the brightness
            switch (listener.kind) {
                case 0: {
                    ColorPickerController controller = colorPickerView.presenter;
                    ((ColorPickerView) controller.view).setOpacityUpdatable(false);
                    CombinedColor color = (CombinedColor) controller.combinedColor;
                    color.hue = progress;
                    ((ColorPickerView) controller.view).satValPicker.setAlphaAndHue(color.secondaryColor, progress);
                    ((ColorPickerView) controller.view).setOpacityUpdatable(true);
                    break;
                }
                case 2: {
                    ColorPickerController controller = colorPickerView.presenter;
                    ((ColorPickerView) controller.view).setOpacityUpdatable(false);
                    CombinedColor color = (CombinedColor) controller.combinedColor;
                    // Alpha is rounded, so progress 127.6 is stored as 128.
                    color.secondaryColor = Math.round(progress);
                    ((ColorPickerView) controller.view).opacitySeekBar.setProgressThumbColor(color.getCombinedColor());
                    ((ColorPickerView) controller.view).setHexText(color.getCombinedColor());
                    ((ColorPickerView) controller.view).satValPicker.setAlphaAndHue(color.secondaryColor, color.hue);
                    ((ColorPickerView) controller.view).setOpacityUpdatable(true);
                    break;
                }
                default: {
                    ColorPickerController controller = colorPickerView.presenter;
                    ((ColorPickerView) controller.view).setOpacityUpdatable(false);
                    ((ColorPickerView) controller.view).setSatValRetrievable(false);
                    CombinedColor color = (CombinedColor) controller.combinedColor;
                    // Scales progress to a fraction of 255, so 255 gives 1.0 and 128 gives about
                    // 0.502. The primary color is then rebuilt from hue, saturation and this
                    // brightness.
                    float brightness = color.brightness = progress / 255.0F;
                    color.primaryColor = Color.HSVToColor(new float[]{color.hue, color.saturation, brightness});
                    controller.notifyColorChanged();
                    // Truncates progress for the gray thumb tint, so 128.0 gives rgb(128, 128,
                    // 128).
                    int gray = (int) progress;
                    ((ColorPickerView) controller.view).brightnessSeekBar
                            .setProgressThumbColor(Color.argb(255, gray, gray, gray));
                    ((ColorPickerView) controller.view).setSatValFromFractions(color.saturation, color.brightness);
                    ((ColorPickerView) controller.view).setHexText(color.getCombinedColor());
                    ((ColorPickerView) controller.view).setOpacityUpdatable(true);
                    ((ColorPickerView) controller.view).setSatValRetrievable(true);
                    break;
                }
            }
        }
    }

    public void setCanUpdateValue(boolean canUpdateValue) {
        this.canUpdateValue = canUpdateValue;
    }

    public final void setThumbPosition(float x, boolean fromUser) {
        final int progressThumbRadius = getProgressThumbRadius();
        float thumbX = x;
        // Keeps the thumb centre between radius and width minus radius. With radius 12 and width
        // 300, x 5 becomes 12, so the thumb's left edge sits at 0.
        if (thumbX < progressThumbRadius) {
            thumbX = progressThumbRadius;
        } else if (thumbX > getWidth() - progressThumbRadius) {
            thumbX = getWidth() - progressThumbRadius;
        }
        thumb.setX(thumbX - progressThumbRadius);
        thumb.setY(getHeight() / 2.0f - progressThumbRadius);

        // Uses the unclamped x against the track's left edge. With the track at 12, width 276 and
        // max 255, x 150 gives 138, and 138 * 255 / 276 = 127.5, which truncates to 127.
        float progressBarX = x - progressBarBackground.getX();
        final float zoneLength = getActiveZoneLength();
        if (progressBarX < 0) {
            value = 0;
        } else if (progressBarX >= zoneLength) {
            value = getMaxValue();
        } else {
            value = (int) (progressBarX * getMaxValue() / zoneLength);
        }
        this.fromUser = fromUser;
        if (value >= 0 && value <= getMaxValue()) {
            onValueChanged(value);
        }
    }

    private float getActiveZoneLength() {
        return progressBarBackground.getWidth();
    }

    public void setProgress(int progress) {
        final float x = progressToX(progress);
        setThumbPosition(x, false);
    }

    /**
     * Inverse of the mapping above: progress equal to getMaxValue lands on the track's right edge,
     * which setThumbPosition then turns back into the maximum value.
     */
    public final float progressToX(float progress) {
        return progressBarBackground.getX() + getActiveZoneLength() * progress / getMaxValue();
    }

    public void setProgressThumbColor(int color) {
        thumbInnerColor.getBackground()
                .setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    private int getProgressThumbRadius() {
        final Resources res = getContext().getResources();
        final int heightDiameter = res.getDimensionPixelSize(R.dimen.progress_bar_thumb_height);
        // Integer division, so a thumb height of 25 px gives a radius of 12.
        return heightDiameter / 2;
    }
}
