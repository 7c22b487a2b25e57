package app.cropimage;

import app.pager.PageChangeListener;

/**
 * Keeps the dots, the preview fade and the next/start buttons in step with the selected page.
 */
public final class OnboardingPageListener implements PageChangeListener {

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
        // The last page swaps next for start; every other page shows next.
        if (position == fragment.items.size() - 1) {
            fragment.nextButton.setVisibility(8);
            fragment.startButton.setVisibility(0);
        } else {
            fragment.startButton.setVisibility(8);
            fragment.nextButton.setVisibility(0);
        }
    }

    @Override public final void onPageScrollInit() {}
    @Override public final void onPageScrolling(int position) {}
}
