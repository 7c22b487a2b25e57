package app.sheet;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public class SheetInsetsAnimator {

    public int translationOffset;
    public int maxOffset;
    public WindowInsets lastInsets;
    public final int[] locationOnScreen = new int[2];
    public final View view;

    public SheetInsetsAnimator(View view) {
        this.view = view;
    }

    /**
     * Only the first running animation with bit 8 in its type mask is applied. With none, the
     * translation is left as it is.
     */
    public void applyInsets(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            final int typeMask = animation.getTypeMask();

            // only animations whose type mask has bit 8 set move the view
            if ((typeMask & 8) == 0) {
                continue;
            }

            float a = translationOffset;
            float b = 0;

            // interpolate from the current offset back to zero
            final float translationDiff = Math.round(animation.getInterpolatedFraction() * (b - a)) + a;
            view.setTranslationY(translationDiff);

            // We only care about one insets type in the list
            break;
        }
    }

}
