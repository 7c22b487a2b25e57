/*
 * Each animation frame writes the animator's current value into the colour list container's layout
 * height and requests a layout, so the container grows or shrinks with the tab switch.
 */
package u4;

import android.animation.ValueAnimator;

import com.obrara.emojiwall.ui.widget.color_selector.ColorSelectorView;

/** Gives the list container each height the tab switch animates through. */
public final class ColorAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorSelectorView view;

    public ColorAnimationUpdateListener(ColorSelectorView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; any other value type makes this cast throw on
        // the first frame.
        view.colorRecyclerContainer.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        view.colorRecyclerContainer.requestLayout();
    }
}
