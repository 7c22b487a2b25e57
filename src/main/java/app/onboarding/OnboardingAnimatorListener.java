/*
 * Defers an update of the activity's backgroundColor field until an animation finishes, with the
 * value and the target activity fixed when the listener is built.
 */
package app.onboarding;

import android.animation.Animator;

import com.obrara.emojiwall.ui.onboarding_new.OnboardingActivity;

/**
 * Stores page into the activity's backgroundColor when the animation ends. The other callbacks do
 * nothing.
 */
public final class OnboardingAnimatorListener implements Animator.AnimatorListener {

    public final int page;
    public final OnboardingActivity activity;

    public OnboardingAnimatorListener(OnboardingActivity onboardingActivity, int i) {
        this.activity = onboardingActivity;
        this.page = i;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation
        // still stores page.
        this.activity.backgroundColor = this.page;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
