/*
 * Handles each onboarding button click by kind. The three bottom buttons ask MainActivity to open
 * a fragment of type 1, 2 or 3, back defers to the activity, and next advances the pager. Start,
 * close and help toggle between the onboarding panel and the bottom row.
 */
package app.cropimage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obrara.emojiwall.ui.main.MainActivity;

public final class OnboardingClickListener implements View.OnClickListener {

    /**
     * Values 0 to 6 have their own branches; 7 and any other value reach the default branch.
     */
    public final int kind;
    public final CropImageOnboardingFragment fragment;

    public OnboardingClickListener(CropImageOnboardingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        int kind = this.kind;
        CropImageOnboardingFragment fragment = this.fragment;
        MainActivity mainActivity = null;

        switch (kind) {
            case 0: {// bottom right button
                // The cast requires the host activity to be a MainActivity; bottom right passes
                // type 3, bottom left 1 and bottom center 2.
                mainActivity = (MainActivity) fragment.getActivity();
                mainActivity.openFragmentOfType(3);
            }
            return;
            case 1: {// back button
                fragment.getActivity().onBackPressed();
            }
            return;
            case 2: {// next button
                ViewPager viewpager = fragment.viewPager;
                // Adds one with smooth scrolling; ViewPager clamps a target past the last page to
                // the last page, so a press there leaves the page unchanged.
                int i = viewpager.getCurrentItem() + 1;
                viewpager.setCurrentItem(i, true);
            }
            return;
            case 3: {// start button
                // Start and close give the same result: onboarding hidden, bottom row and help
                // shown. Help reverses all three.
                fragment.onboardingContainer.setVisibility(View.GONE);
                fragment.bottomTypeContainer.setVisibility(View.VISIBLE);
                fragment.helpButton.setVisibility(View.VISIBLE);
            }
            return;
            case 4: {// help button
                fragment.helpButton.setVisibility(View.GONE);
                fragment.bottomTypeContainer.setVisibility(View.GONE);
                fragment.onboardingContainer.setVisibility(View.VISIBLE);
            }
            return;
            case 5: {// close button
                fragment.onboardingContainer.setVisibility(View.GONE);
                fragment.bottomTypeContainer.setVisibility(View.VISIBLE);
                fragment.helpButton.setVisibility(View.VISIBLE);
            }
            return;
            case 6: {// bottom left button
                mainActivity = (MainActivity) fragment.getActivity();
                mainActivity.openFragmentOfType(1);
            }
            return;
            default: {// bottom center button
                mainActivity = (MainActivity) fragment.getActivity();
                mainActivity.openFragmentOfType(2);
            }
            return;
        }
    }
}
