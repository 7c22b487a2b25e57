/*
 * Runnable whose index picks one delayed UI step on the onboarding activity, run from a handler
 * post or an animation end action. Index 0 shows the start button, and 1 reveals page 0 and hides
 * container 1. Index 2 enables skip, 3 removes next, and any other value removes get-started.
 */
package app.onboarding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.onboarding_new.OnboardingActivity;

public final class OnboardingUpdateTask implements Runnable {

    public final int index;
    public final OnboardingActivity activity;

    public OnboardingUpdateTask(OnboardingActivity onboardingActivity, int i) {
        this.index = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final void run() {
        int i = this.index;
        OnboardingActivity onboardingActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultIndex = OnboardingActivity.defaultIndex;
                ((AppCompatButton) onboardingActivity.getCachedView(R.id.startBtn)).setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                int defaultIndex = OnboardingActivity.defaultIndex;
                // Index 1 is posted by the click listener 50 ms after the carousel starts.
                onboardingActivity.animateTitleView(0);
                onboardingActivity.animateSubtitleView(0);
                onboardingActivity.showContainerView(0);
                onboardingActivity.hideContainerView(1);
                break;
            }
            case 2: {
                int defaultIndex = OnboardingActivity.defaultIndex;
                ((AppCompatTextView) onboardingActivity.getCachedView(R.id.skipBtn)).setEnabled(true);
                break;
            }
            case 3: {
                int defaultIndex = OnboardingActivity.defaultIndex;
                ((AppCompatButton) onboardingActivity.getCachedView(R.id.nextBtn)).setVisibility(View.GONE);
                break;
            }
            default: {
                int defaultIndex = OnboardingActivity.defaultIndex;
                ((AppCompatButton) onboardingActivity.getCachedView(R.id.getStartedBtn)).setVisibility(View.GONE);
                break;
            }
        }
    }
}
