/*
 * Handles one kind of onboarding click, chosen by the index fixed at construction: 0 starts the
 * page carousel, 1 moves the pager forward one page, and 2 or any other value opens MainActivity.
 * Case 0 builds the pager adapter and the page-change listener over one shared group list and
 * hands both the same page-index holder. It then fades out the start screen and posts a short
 * delayed task that reveals the first page.
 */
package app.onboarding;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.OnboardingGroup;
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.onboarding_new.OnboardingActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import views.ViewEndAction;

public final class OnboardingClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 or 1 launches MainActivity.
     */
    public final int index;
    public final OnboardingActivity activity;

    public OnboardingClickListener(OnboardingActivity onboardingActivity, int i) {
        this.index = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        OnboardingActivity onboardingActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultIndex = OnboardingActivity.defaultIndex;
                // Starts at 0 and is shared with the page-change listener, which stores each
                // selected page in it and reads it when scrolling settles.
                final Ref.IntRef pageIndex = new Ref.IntRef();
                ArrayList groups = onboardingActivity.createOnboardingGroups();
                // The adapter and the listener get the same list, so their page counts and
                // positions agree.
                OnboardingPagerAdapter pagerAdapter = new OnboardingPagerAdapter(onboardingActivity, groups);
                ((ViewPager) onboardingActivity.getCachedView(R.id.viewpager)).setAdapter(pagerAdapter);

                ViewPager viewPager = (ViewPager) onboardingActivity.getCachedView(R.id.viewpager);
                // Jumps to the first page without a scroll animation.
                viewPager.setCurrentItem(0, false);

                ((ViewPager) onboardingActivity.getCachedView(R.id.viewpager)).addOnPageChangeListener(new OnboardingPageChangeListener(pageIndex, onboardingActivity, groups));

                final View startLayout = onboardingActivity.getCachedView(R.id.startLayout);
                startLayout.animate()
                        .alpha(0.0f)
                        .setDuration(700L)
                        .withEndAction(new ViewEndAction(startLayout, 1))
                        .start();

                // Colours the background for page 0, the page the pager was just set to.
                onboardingActivity.animateBackgroundColor(((OnboardingGroup) onboardingActivity.createOnboardingGroups().get(0)).backgroundRes);
                onboardingActivity.showNextAndSkipButtons();

                Handler handler = onboardingActivity.handler;
                // After 50 ms, OnboardingUpdateTask with index 1 animates the title and subtitle
                // of page 0, shows container 0 and hides container 1.
                handler.postDelayed(new OnboardingUpdateTask(onboardingActivity, 1), 50L);
                onboardingActivity.animateLottieView(0);
                break;
            }

            case 2: {
                int defaultIndex = OnboardingActivity.defaultIndex;
                // Opens the main screen; this activity is not finished here.
                onboardingActivity.startActivity(new Intent(onboardingActivity, MainActivity.class));
                break;
            }

            case 1: {
                int defaultIndex = OnboardingActivity.defaultIndex;

                ViewPager currentPager = (ViewPager) onboardingActivity.getCachedView(R.id.viewpager);
                // The target is the current page plus one, for example 2 to 3. ViewPager clamps an
                // index past the end to the last page.
                int nextPageIndex = ((ViewPager) onboardingActivity.getCachedView(R.id.viewpager)).getCurrentItem() + 1;
                currentPager.setCurrentItem(nextPageIndex, true);
                break;
            }

            default: {
                int defaultIndex = OnboardingActivity.defaultIndex;
                onboardingActivity.startActivity(new Intent(onboardingActivity, MainActivity.class));
                break;
            }
        }
    }
}
