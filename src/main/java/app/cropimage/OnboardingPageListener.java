/*
 * Keeps the onboarding screen in step with the pager: each selected page refreshes the dots,
 * starts that page's preview fade and decides whether next or start is shown.
 */
package app.cropimage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class OnboardingPageListener implements ViewPager.OnPageChangeListener {

    public final CropImageOnboardingFragment fragment;

    public OnboardingPageListener(CropImageOnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {

        Integer num = CropImageOnboardingFragment.autoAdvanceDelay;
        CropImageOnboardingFragment fragment = this.fragment;
        fragment.updateDots(position);
        CropImageOnboardingFragment.fadePreviewImage(fragment, position);
        // Only the last page shows start; with three items that is position 2. With an empty list
        // size()-1 is -1, so next stays shown.
        if (position == fragment.items.size() - 1) {
            fragment.nextButton.setVisibility(View.GONE);
            fragment.startButton.setVisibility(View.VISIBLE);
        } else {
            fragment.startButton.setVisibility(View.GONE);
            fragment.nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override public final void onPageScrollStateChanged(int state) {}
}
