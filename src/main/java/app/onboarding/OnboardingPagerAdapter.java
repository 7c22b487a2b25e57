/*
 * Inflates one onboarding page per group and fills it with that group's Lottie animation, title,
 * subtitle and a row of indicator dots. Each page's key subviews are tagged with their position,
 * for example "TitleView2", so they can be found by tag. The animation's repeat mode, frame limit
 * and padding depend on the group's reverse flag and on fixed positions 1, 2 and 3. Each page
 * draws its full dot row with only its own dot highlighted, so pages need no update when the
 * selection changes.
 */
package app.onboarding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.OnboardingGroup;
import com.obrara.emojiwall.ui.onboarding_new.OnboardingActivity;

import java.util.ArrayList;
import java.util.Objects;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Builds one onboarding page per OnboardingGroup. The View that instantiateItem returns is also the
 * object later passed back to destroyItem and isViewFromObject.
 */
public final class OnboardingPagerAdapter extends PagerAdapter {

    /**
     * Holds OnboardingGroup elements; each read casts them.
     */
    public final ArrayList groups;
    /**
     * The activity, used for inflation, resources and dot drawables.
     */
    public final Context context;

    public OnboardingPagerAdapter(OnboardingActivity context, ArrayList groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public final int getCount() {
        // The page count, which also sets the number of dots on each page.
        return groups.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Matches only the exact view that instantiateItem returned, because it returns the view
        // itself as its object.
        return Objects.equals(obj, view);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // object is always the View that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public final View instantiateItem(ViewGroup container, final int position) {
        Context context = this.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_onboarding, container, false);

        // For position 3 the tags are "ContainerView3", "LottieView3", "TitleView3" and
        // "SubtitleView3".
        view.findViewById(R.id.groupMainContainer).setTag(("ContainerView" + position));
        view.findViewById(R.id.lottieAnimationView).setTag(("LottieView" + position));
        view.findViewById(R.id.pagerTitle).setTag(("TitleView" + position));
        view.findViewById(R.id.pagerSubtitle).setTag(("SubtitleView" + position));

        LottieAnimationView lottieView = view.findViewById(R.id.lottieAnimationView);
        Object animationGroup = this.groups.get(position);
        lottieView.setComposition(((OnboardingGroup) animationGroup).animComposition);
        // Loops forever; the direction is set below from the group's reverse flag.
        lottieView.setRepeatCount(LottieDrawable.INFINITE);

        // For example, a view 200 px wide gets 50 px of padding on the left and on the right,
        // which leaves 100 px for the animation.
        if (position == 1 || position == 3) {
            // Half size: a quarter of the fixed layout size as padding on each side halves the fitted
            // animation (lottie 6 has no setScale).
            lottieView.setPadding(lottieView.getLayoutParams().width / 4, lottieView.getLayoutParams().height / 4, lottieView.getLayoutParams().width / 4, lottieView.getLayoutParams().height / 4);
        }

        if (position == 2) {
            // Page 2 plays and repeats only up to frame 76.
            lottieView.setMaxFrame(76);
        }

        Object repeatGroup = this.groups.get(position);
        // If reverse is set, each repeat plays backwards and then forwards; otherwise it restarts
        // from the first frame.
        if (((OnboardingGroup) repeatGroup).reverse) {
            lottieView.setRepeatMode(LottieDrawable.REVERSE);
        } else {
            lottieView.setRepeatMode(LottieDrawable.RESTART);
        }

        // Sets the asset folder from which the composition's images are loaded, before playback
        // starts.
        lottieView.setImageAssetsFolder("images/lottie_onboarding");
        lottieView.playAnimation();

        ((AppCompatTextView) view.findViewById(R.id.pagerTitle)).setText(view.getContext().getResources().getString(((OnboardingGroup) this.groups.get(position)).titleRes));

        AppCompatTextView pagerSubtitle = view.findViewById(R.id.pagerSubtitle);
        Number numberValue = ((OnboardingGroup) this.groups.get(position)).subtitleRes;
        // subtitleRes may be null; in that case the subtitle text is cleared.
        pagerSubtitle.setText(numberValue != null ? view.getContext().getResources().getString(numberValue.intValue()) : null);

        LinearLayout pagerIndicator = view.findViewById(R.id.viewPagerIndicatorDots);
        int groupsSize = this.groups.size();
        AppCompatImageView[] dots = new AppCompatImageView[groupsSize];
        // Clears any children the inflated indicator holds, so the dot count always equals
        // groupsSize.
        pagerIndicator.removeAllViews();

        // All dots start unselected; only the current page's dot is changed after the loop.
        for (int dotIndex = 0; dotIndex < groupsSize; dotIndex++) {
            dots[dotIndex] = new AppCompatImageView(context, null);
            dots[dotIndex].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_onboarding_unselected_dot));
            if (dots[dotIndex] != null) {
                // Each dot is centred with equal side margins.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The dimension is truncated to whole pixels.
                layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.onboarding_indicator_margin_horizontal);
                layoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.onboarding_indicator_margin_horizontal);
                layoutParams.gravity = Gravity.CENTER;
                dots[dotIndex].setLayoutParams(layoutParams);
            }
            pagerIndicator.addView(dots[dotIndex]);
        }

        // Highlight the dot of the current page
        if (groupsSize != 0) {
            // position is below getCount, so it indexes a dot created above.
            AppCompatImageView selectedDot = dots[position];
            if (selectedDot != null) {
                selectedDot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_onboarding_selected_dot));
            }
        }

        // The page is added to the container before it is returned; destroyItem later removes this
        // same view.
        container.addView(view);
        return view;
    }
}
