package com.obrara.emojiwall.ui.main;

import android.animation.Animator;
import android.view.View;

/**
 * Ends MainActivity's toolbar hide (showPickedImage): the toolbar, moved up out of sight, leaves
 * the layout (showToolbar shows it again and clears this listener).
 */
public final class ToolbarHideListener implements Animator.AnimatorListener {
    public final MainActivity activity;

    public ToolbarHideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.toolbar.setVisibility(View.GONE);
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
