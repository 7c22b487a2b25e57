package androidx.appcompat.widget;

import android.animation.Animator;
import android.view.View;

import com.obrara.emojiwall.ui.main.MainActivity;

/**
 * Merged AnimatorListener: the int picks the variant. 9 ends MainActivity's toolbar hide
 * (showPickedImage): the toolbar, moved up out of sight, leaves the layout (showToolbar shows it
 * again and clears this listener).
 */
public final class d_2 implements Animator.AnimatorListener {
    public final int a;
    public final Object b;

    public d_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (a) {
            case 9:
                ((MainActivity) b).toolbar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
