package controls;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.widget.circular_seekbar.CustomCircularSeekBarView;
import com.obrara.emojiwall.ui.widget.slider_view.CustomSliderView;
import com.obrara.patternlib.PatternView;

import app.config.EmojiConfig;
import app.ui.list.GeometryRotationListener;
import app.ui.list.ItemHolderWrapper;

/**
 * The main screen's slider and dial helper (MainFragment.buttonsHelper): it hands both controls
 * their listeners, reaches the wallpaper's pattern view (the main screen's backgroundIv) and config
 * for them and redraws the pattern after an edit.
 */
public final class ConfigHolder {
    public final Object activity;
    public final Object context;
    public final Object sliderView;
    public final Object circularSeekBarView;
    public final Object fabButton;

    public ConfigHolder(Activity activity, Context context, CustomSliderView sliderView, CustomCircularSeekBarView circularSeekBarView, View fabButton) {
        this.activity = activity;
        this.context = context;
        this.sliderView = sliderView;
        this.circularSeekBarView = circularSeekBarView;
        this.fabButton = fabButton;
        sliderView.setSliderSeekBarListener(new ItemHolderWrapper(this));
        circularSeekBarView.setCircularSeekBarListener(new GeometryRotationListener(this));
    }

    public static PatternView getPatternView(ConfigHolder holder) {
        return ((Activity) holder.activity).findViewById(R.id.backgroundIv);
    }

    public static EmojiConfig getConfig(ConfigHolder holder) {
        return getPatternView(holder).getConfig();
    }

    public static ConfigHolder getState(ConfigHolder holder) {
        return holder;
    }

    // Redraws the pattern with the edited config.
    public final void update() {
        getPatternView(this).startWorkerThread();
    }

    // Undoes what showing the slider did: the slider goes and the floating button drops back.
    public final void hideSlider() {
        ((View) sliderView).setVisibility(View.GONE);
        ((View) fabButton).animate().translationY(0).setDuration(400L);
    }
}
