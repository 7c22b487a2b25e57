package picker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.z_2;
import androidx.core.content.ContextCompat;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.CombinedColor;
import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;

import com.obrara.emojiwall.ui.widget.color_selector.ColorSelectorView;

import app.widget.PopupClickListener;
import app.rx.subject.BehaviorSubject;
import app.ui.adapter.PatternAdapter;
import app.ui.adapter.SelectorAdapter;
import colorpicker.ColorPickerObserver;

/**
 * Merged class: the constructor's shape picks the variant. Built with a ColorPickerView it is the
 * colour picker's presenter: combinedColor is the colour being edited and resultHolder the app's
 * shared state, whose c holds the selected colour. Built with (activity, cameraButton) it is the
 * toolbar camera button's popup holder: app.widget.PopupClickListener reads activity, galleryBtn
 * (the button the popup drops down from) and popupWindow (the PopupWindow it shows). Built with a
 * ColorSelectorView and kind 12 it is the colour selector's presenter: state is that shared state,
 * which the colour list's clicks publish into.
 */
public final class ColorPickerController {
    public Object view;
    public Object combinedColor;
    public Object resultHolder;
    public Object activity;
    public Object galleryBtn;
    public Object popupWindow;

    public ColorPickerController(ColorPickerView pickerView) {
        this.view = pickerView;
        this.combinedColor = new CombinedColor();
        this.resultHolder = z_2.sharedState();
    }

    public ColorPickerController(Activity activity, View cameraButton) {
        this.activity = activity;
        this.galleryBtn = cameraButton;
        cameraButton.setOnClickListener(new PopupClickListener(this, 0));
    }

    /** Follows the selected colour: the subject hands its current value over at once. */
    public final void initialize() {
        z_2 selectedColor = (z_2) ((z_2) resultHolder).c;
        ((BehaviorSubject) selectedColor.c).subscribe(new ColorPickerObserver(this));
    }

    /** Splits argb into hue, saturation, brightness and alpha, and moves the square and bars to it. */
    public final void updateColor(int argb) {
        CombinedColor color = (CombinedColor) combinedColor;
        float[] hsv = new float[3];
        Color.colorToHSV(argb, hsv);
        color.hue = hsv[0];
        color.saturation = hsv[1];
        color.brightness = hsv[2];
        color.primaryColor = argb | 0xFF000000;
        color.secondaryColor = Color.alpha(argb);

        ColorPickerView pickerView = (ColorPickerView) view;
        pickerView.setSatValRetrievable(false);
        pickerView.satValPicker.setAlphaAndHue(color.secondaryColor, color.hue);
        pickerView.setSatValFromFractions(color.saturation, color.brightness);
        pickerView.setSatValRetrievable(true);
        pickerView.hueSeekBar.setProgress(color.hue);
        pickerView.brightnessSeekBar.setProgress(color.brightness * 255);
        int gray = (int) (color.brightness * 255);
        pickerView.brightnessSeekBar.setProgressThumbColor(Color.argb(255, gray, gray, gray));
        pickerView.opacitySeekBar.setProgress(color.secondaryColor);
        notifyColorChanged();
    }

    /** Shows the edited colour on the opacity bar and in the hex field. */
    public final void notifyColorChanged() {
        CombinedColor color = (CombinedColor) combinedColor;
        ColorPickerView pickerView = (ColorPickerView) view;
        pickerView.opacitySeekBar.setProgressBarBackground(color.primaryColor);
        pickerView.opacitySeekBar.setProgressThumbColor(color.getCombinedColor());
        pickerView.setHexText(color.getCombinedColor());
    }

    public Context context;
    public ColorSelectorView selector;
    public Object state;

    public ColorPickerController(Context context, ColorSelectorView selector, z_2 store, int kind) {
        this.context = context;
        this.selector = selector;
        this.state = store;
    }

    /** Fills the colour list (the settings item first) and the pattern list, and shows the colours. */
    public final void init() {
        Resources res = context.getResources();
        Drawable[] settingIcon = {ContextCompat.getDrawable(context, R.drawable.ic_color_setting)};
        int[] borderColors = res.getIntArray(R.array.color_selector_border_colors);
        int[] bodyColors = res.getIntArray(R.array.color_selector_body_colors);
        selector.colorAdapter = new SelectorAdapter(settingIcon, borderColors, bodyColors, this);
        selector.patternAdapter = new PatternAdapter(new int[]{R.drawable.pattern_1, R.drawable.pattern_2, R.drawable.pattern_3}, this);
        selector.colorRecyclerView.setAdapter(selector.colorAdapter);
    }
}
