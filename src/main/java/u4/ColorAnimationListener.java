package u4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obrara.emojiwall.ui.widget.color_selector.ColorSelectorView;

/** Locks the tabs while the container's height animates (selectTab does nothing while locked). */
public final class ColorAnimationListener extends AnimatorListenerAdapter {
    public final ColorSelectorView view;

    public ColorAnimationListener(ColorSelectorView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        view.locked = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.locked = false;
    }
}
