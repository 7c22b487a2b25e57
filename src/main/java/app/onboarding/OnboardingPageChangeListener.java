/*
 * Keeps the shared page index in step with the pager and drives the effects for each page. When a
 * page is selected, it records the index, animates the background and the Lottie view, and posts a
 * delayed PageSelectedTask. It also swaps the next and skip buttons for the get-started button
 * when the last page is reached, and swaps them back when that page is left. When scrolling
 * settles, it hides the container views on either side of the recorded page.
 */
package app.onboarding;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.OnboardingGroup;
import com.obrara.emojiwall.ui.onboarding_new.OnboardingActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import tasks.PageSelectedTask;

public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Shared with the click listener that created it; this class writes it only in onPageSelected.
     */
    public final Ref.IntRef state;
    public final OnboardingActivity activity;
    public final ArrayList groups;

    public OnboardingPageChangeListener(Ref.IntRef pageIndex, OnboardingActivity activity, ArrayList groups) {
        this.state = pageIndex;
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // 0 is ViewPager's idle state, so neighbours are hidden only after a swipe or settle has
        // finished.
        if (i == 0) {
            Ref.IntRef pageIndex = this.state;
            // Page 0 has no left neighbour, so only page 1 is hidden; on page 2, pages 1 and 3 are
            // hidden.
            if (pageIndex.element == 0) {
                int defaultIndex = OnboardingActivity.defaultIndex;
                this.activity.hideContainerView(pageIndex.element + 1);
            } else {
                int defaultIndex = OnboardingActivity.defaultIndex;
                this.activity.hideContainerView(pageIndex.element - 1);
                this.activity.hideContainerView(pageIndex.element + 1);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        Ref.IntRef pageIndex = this.state;
        pageIndex.element = i;
        // i comes from a pager whose adapter uses this same list, so it is a valid index.
        int backgroundRes = ((OnboardingGroup) this.groups.get(i)).backgroundRes;
        int defaultIndex = OnboardingActivity.defaultIndex;
        this.activity.animateBackgroundColor(backgroundRes);
        this.activity.animateLottieView(i);

        Handler handler = this.activity.handler;
        // Posts the page-specific task 50 ms after the selection.
        handler.postDelayed(new PageSelectedTask(i, 2, this.activity), 50L);

        // Runs on the last page, for example index 4 with five groups. Next and skip fade out over
        // 400 ms after a 120 ms delay, and task 3 then removes next. Get-started is made visible
        // before it fades in.
        if (pageIndex.element == this.groups.size() - 1) {
            ((AppCompatButton) this.activity.getCachedView(R.id.nextBtn)).animate()
                    .alpha(0.0f)
                    .setDuration(400L)
                    .setStartDelay(120L)
                    .withEndAction(new OnboardingUpdateTask(this.activity, 3))
                    .start();

            ((AppCompatTextView) this.activity.getCachedView(R.id.skipBtn)).animate()
                    .alpha(0.0f)
                    .setDuration(400L)
                    .setStartDelay(120L)
                    .start();

            ((AppCompatButton) this.activity.getCachedView(R.id.getStartedBtn)).setVisibility(View.VISIBLE);

            ((AppCompatButton) this.activity.getCachedView(R.id.getStartedBtn)).animate()
                    .alpha(1.0f)
                    .setDuration(400L)
                    .setStartDelay(120L)
                    .start();

        } else if (((AppCompatButton) this.activity.getCachedView(R.id.getStartedBtn)).getVisibility() == View.VISIBLE) {
            // This runs only when leaving the last page while get-started is still visible. It
            // restores next and skip, then fades get-started out, and task 4 sets it to GONE.
            this.activity.showNextAndSkipButtons();

            ((AppCompatButton) this.activity.getCachedView(R.id.getStartedBtn)).animate()
                    .alpha(0.0f)
                    .setDuration(400L)
                    .setStartDelay(150L)
                    .withEndAction(new OnboardingUpdateTask(this.activity, 4))
                    .start();
        }
    }
}
