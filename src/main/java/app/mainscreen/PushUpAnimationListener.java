/*
 * Fills the main screen's selectors once the bottom bar's push-up animation ends. It gives the
 * emoji selector a new ColorSelectorPresenter, gives the color selector a new
 * ColorPickerController, and schedules a ColorPickerTask for the color picker. The j_2 and z_2
 * instances kept in static fields are created on first use and reused on later runs.
 */
package app.mainscreen;

import android.content.Context;
import android.os.Handler;
import android.view.animation.Animation;

import androidx.appcompat.widget.z_2;

import colorpicker.ColorPickerTask;

import com.google.android.material.datepicker.j_2;
import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;
import com.obrara.emojiwall.ui.widget.color_selector.ColorSelectorView;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorView;

import app.emoji.selection.ColorSelectorPresenter;

import picker.ColorPickerController;

public final class PushUpAnimationListener implements Animation.AnimationListener {
    public final MainFragment screen;

    public PushUpAnimationListener(MainFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Fill the selectors once the bottom bar has slid into place.
        EmojiSelectorView emojiSelectorView = screen.emojiSelectorView;
        // The static is filled only while it is null, so every later end of the animation reuses
        // the first instance.
        if(j_2.c == null) {
            j_2.c = new j_2(10);
        }
        j_2 emojiSource = j_2.c;
        Context context = emojiSelectorView.getContext();
        if(z_2.preferences == null) {
            z_2.preferences = new z_2(context, 20);
        }
        z_2 recentStore = z_2.preferences;
        z_2 sharedStore = z_2.sharedState();
        ColorSelectorPresenter presenter = new ColorSelectorPresenter(emojiSelectorView, emojiSource, recentStore, sharedStore);
        emojiSelectorView.listener = presenter;
        // The presenter starts at selection 0 and is refreshed before busy is cleared.
        presenter.selection = 0;
        presenter.refresh();
        presenter.busy = false;

        ColorSelectorView colorSelectorInstance = screen.colorSelectorView;
        Context colorContext = colorSelectorInstance.getContext();
        z_2 colorStore = z_2.sharedState();
        (colorSelectorInstance.colorListener = new ColorPickerController(colorContext, colorSelectorInstance, colorStore, 12)).init();

        ColorPickerView colorPickerView = screen.colorPickerView;
        Handler handler = new Handler();
        // The task runs 200 ms later on the Handler created here, which posts to the looper of the
        // thread running this callback.
        handler.postDelayed(new ColorPickerTask(colorPickerView, 1), 200L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
