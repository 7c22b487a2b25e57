/*
 * Shows a three-page onboarding pager over a background bitmap, then a bottom row of three
 * buttons. onCreateView fills items, binds the views, sets the adapter and wires the listeners.
 * OnboardingClickListener and OnboardingPageListener then read and toggle the public view fields
 * directly, so those fields must be bound before any click or page change. items is the one source
 * of the page count for the adapter, the dots and the last-page check.
 */
package app.cropimage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.i_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.CropImageOnboardingItem;

import com.airbnb.lottie.LottieCompositionFactory;
import app.ui.selector.CropOnboardingPagerAdapter;

import java.util.ArrayList;

public class CropImageOnboardingFragment extends Fragment {

    public LinearLayout bottomTypeContainer;
    public View rootView;
    public AppCompatImageView backgroundImage;
    public LinearLayout onboardingContainer;
    public AppCompatImageView backButton;
    public AppCompatButton nextButton;
    public AppCompatButton startButton;
    public AppCompatImageView helpButton;
    public AppCompatImageView closeButton;
    public ViewPager viewPager;
    public LinearLayout dotsContainer;
    public AppCompatImageView bottomLeftButton;
    public AppCompatImageView bottomCenterButton;
    public AppCompatImageView bottomRightButton;
    /**
     * Page list of CropImageOnboardingItem, cleared and refilled on each onCreateView and passed
     * to the pager adapter.
     */
    public final ArrayList items;
    /**
     * Delay in milliseconds for the runnable posted in onCreateView; it is unboxed with intValue()
     * at the post.
     */
    public static final Integer autoAdvanceDelay = 50;
    /**
     * A preview waits 2000 ms, then fades over 400 ms, so it is gone about 2.4 s after its page is
     * selected.
     */
    public static final Long fadeStartDelay = 2000L;
    public static final Long fadeDuration = 400L;

    public CropImageOnboardingFragment() {
        this.items = new ArrayList();
    }

    /**
     * Looks up the page's preview by tag inside the pager; for example, page 2 uses
     * "keyPreviewImage2". If no such view exists yet, or it is not an ImageView, nothing happens.
     */
    public static void fadePreviewImage(CropImageOnboardingFragment fragment, int page) {

        View previewImageView = fragment.viewPager.findViewWithTag("keyPreviewImage" + page);
        if (previewImageView instanceof ImageView) {
            // The fade starts from the current alpha with an accelerating curve, and
            // PreviewFadeEndAction gets the fragment and page when it ends.
            previewImageView.animate()
                    .alpha(0.0F)
                    .setStartDelay(fadeStartDelay)
                    .setDuration(fadeDuration)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(new PreviewFadeEndAction(fragment, page)).start();
        }
    }

    /**
     * Rebuilds the indicator from scratch: old dots are removed and one dot is added per item,
     * selected only where the index equals position. With three items and position 1 the row is
     * unselected, selected, unselected; a position outside 0..size-1 leaves every dot unselected.
     */
    public final void updateDots(int position) {
        ViewGroup viewGroup;
        if ((viewGroup = dotsContainer) != null) {
            viewGroup.removeAllViews();
        }

        AppCompatImageView[] dots = new AppCompatImageView[items.size()];
        for(int i = 0; i < items.size(); ++i) {
            (dots[i] = new AppCompatImageView(requireContext(), (AttributeSet)null))
                    .setImageDrawable(
                            ContextCompat.getDrawable(
                                    requireContext(),
                                    i == position ? R.drawable.ic_onboarding_crop_image_selected_dot : R.drawable.ic_onboarding_crop_image_unselected_dot));
            // Each dot gets the same horizontal margin on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(getResources().getDimensionPixelSize(R.dimen.crop_image_onboarding_dot_margin_horizontal), 0, getResources().getDimensionPixelSize(R.dimen.crop_image_onboarding_dot_margin_horizontal), 0);
            // Dots are added in index order, so their order follows page order.
            dotsContainer.addView(dots[i], params);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_crop_image, container, false);
        // The order of these three adds is the page order. Each page pairs a drawable, a raw
        // animation, a title and a subtitle. A view built again (back from the selection) starts
        // from an empty list.
        items.clear();
        // fromRawResSync parses each animation on the calling thread before the view returns;
        // getValue() is null when parsing failed, and that null goes into the item.
        items.add(
                new CropImageOnboardingItem(
                        true,
                        R.drawable.ic_crop_image_center,
                        LottieCompositionFactory.fromRawResSync(requireContext(), R.raw.crop_spline).getValue(),
                        requireContext().getResources().getString(R.string.crop_image_onboarding_title_1),
                        requireContext().getResources().getString(R.string.crop_image_onboarding_subtitle_1)));
        items.add(
                new CropImageOnboardingItem(
                        true,
                        R.drawable.ic_crop_image_right,
                        LottieCompositionFactory.fromRawResSync(requireContext(), R.raw.crop_circle).getValue(),
                        requireContext().getResources().getString(R.string.crop_image_onboarding_title_2),
                        requireContext().getResources().getString(R.string.crop_image_onboarding_subtitle_2)));
        items.add(
                new CropImageOnboardingItem(
                        true,
                        R.drawable.ic_crop_image_left,
                        LottieCompositionFactory.fromRawResSync(requireContext(), R.raw.crop_square).getValue(),
                        requireContext().getResources().getString(R.string.crop_image_onboarding_title_3),
                        requireContext().getResources().getString(R.string.crop_image_onboarding_subtitle_3)));
        backgroundImage = rootView.findViewById(R.id.background);
        onboardingContainer = rootView.findViewById(R.id.onboarding_container);
        backButton = rootView.findViewById(R.id.back_btn);
        nextButton = rootView.findViewById(R.id.next_btn);
        startButton = rootView.findViewById(R.id.start_btn);
        helpButton = rootView.findViewById(R.id.help_btn);
        closeButton = rootView.findViewById(R.id.close_btn);
        viewPager = rootView.findViewById(R.id.view_pager);
        dotsContainer = rootView.findViewById(R.id.dots_container);
        bottomTypeContainer = rootView.findViewById(R.id.bottom_image_type_container);
        bottomLeftButton = rootView.findViewById(R.id.bottom_Left_btn);
        bottomCenterButton = rootView.findViewById(R.id.bottom_center_btn);
        bottomRightButton = rootView.findViewById(R.id.bottom_right_btn);

        // Must follow the three adds, since the dot count is items.size(); page 0 is highlighted
        // to match setCurrentItem(0) below.
        updateDots(0);
        backgroundImage.setImageBitmap((Bitmap) i_2.p().c);
        CropOnboardingPagerAdapter adapter = new CropOnboardingPagerAdapter(requireContext(), items);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Posted once on a Handler for the thread running onCreateView, to run autoAdvanceDelay
        // (50 ms) later.
        new Handler().postDelayed(new androidx.activity.i_2(13, this), autoAdvanceDelay.intValue());

        // The second argument picks the branch in OnboardingClickListener.onClick: 1 back, 2 next,
        // 3 start, 4 help, 5 close, 6 bottom left and 0 bottom right, while 7 falls to the default
        // branch for bottom center.
        backButton.setOnClickListener(new OnboardingClickListener(this, 1));
        nextButton.setOnClickListener(new OnboardingClickListener(this, 2));
        startButton.setOnClickListener(new OnboardingClickListener(this, 3));
        helpButton.setOnClickListener(new OnboardingClickListener(this, 4));
        closeButton.setOnClickListener(new OnboardingClickListener(this, 5));
        // Page changes refresh the dots, start the preview fade and swap next and start on the
        // last page.
        viewPager.addOnPageChangeListener(new OnboardingPageListener(this));
        bottomLeftButton.setOnClickListener(new OnboardingClickListener(this, 6));
        bottomCenterButton.setOnClickListener(new OnboardingClickListener(this, 7));
        bottomRightButton.setOnClickListener(new OnboardingClickListener(this, 0));
        return rootView;
    }
}
