package tasks;

import com.obrara.emojiwall.ui.onboarding_new.OnboardingActivity;

/**
 * Posted when an onboarding page is selected. Kind 2 shows the page's container and brings in its
 * title and subtitle, as OnboardingUpdateTask 1 does for page 0.
 */
public final class PageSelectedTask implements Runnable {

    public final int position;
    public final OnboardingActivity activity;

    public PageSelectedTask(int position, int kind, OnboardingActivity activity) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.animateTitleView(position);
        activity.animateSubtitleView(position);
        activity.showContainerView(position);
    }
}
