/*
 * Runs the onboarding screens. onCreate hides the app bar, binds the start, next, skip and
 * get-started buttons to one click listener class told apart by codes 0 to 3, and fades the start
 * button in after a one-second delay. Views are fetched through a map keyed by resource id, and
 * per-page views inside the pager are found by tags built from a prefix plus the page position.
 * The animate methods replay a page's entrance by offsetting, fading or shrinking its title,
 * subtitle and animation and then easing them back, while the background fades between color
 * resources.
 */
package com.obrara.emojiwall.ui.onboarding_new;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.OnboardingGroup;

import base.BaseActivity;

import app.onboarding.OnboardingAnimListener;
import app.onboarding.OnboardingAnimatorListener;
import app.onboarding.OnboardingClickListener;
import app.onboarding.OnboardingUpdateTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.airbnb.lottie.LottieCompositionFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class OnboardingActivity extends BaseActivity {
    /**
     * These are pixel offsets, not dp, that the title and subtitle start below their resting Y
     * before sliding back.
     */
    private static final int TITLE_HEIGHT = 100;
    private static final int SUBTITLE_HEIGHT = 150;
    /**
     * Millisecond durations: the delay before the start button appears, the length of each view
     * animation, and the lag before next and skip fade in.
     */
    private static final int TRANSITION_TIME = 1000;
    private static final int VIEW_TRANSITION_TIME = 400;
    private static final int VIEW_APPEARANCE_DELAY = 120;
    private static final float LOTTIE_ITEM_SCALE = 0.6f;
    private static final float ALPHA = 0.4f;

    public static final int defaultIndex;

    public final LinkedHashMap cachedViews = new LinkedHashMap();

    /**
     * Holds a color resource id, not a color value; animateBackgroundColor resolves it with
     * ContextCompat.getColor to get the fade's starting color.
     */
    public int backgroundColor = R.color.background_white;

    /**
     * Created on the main looper in onCreate, so any work posted to it runs on the UI thread.
     */
    public Handler handler;

    public OnboardingActivity() {
        super();
    }

    public final void showContainerView(int position) {
        View view = this.getCachedView(R.id.viewpager).findViewWithTag((Object)("ContainerView" + position));
        if (!(view instanceof View)) {
            view = null;
        }

        // Views are matched by the tag ContainerView plus the position, so position 2 looks for
        // ContainerView2. A missing match, or one that is not a ConstraintLayout, leaves
        // everything unchanged.
        if (view instanceof ConstraintLayout) {
            ((ConstraintLayout)view).setVisibility(View.VISIBLE);
        }

    }

    public final void hideContainerView(int position) {
        View view = this.getCachedView(R.id.viewpager).findViewWithTag((Object)("ContainerView" + position));
        if (!(view instanceof View)) {
            view = null;
        }

        // INVISIBLE, unlike GONE, keeps the container's space in the layout.
        if (view instanceof ConstraintLayout) {
            ((ConstraintLayout)view).setVisibility(View.INVISIBLE);
        }

    }

    public final ArrayList createOnboardingGroups() {
        // Each composition is parsed synchronously on the calling thread, so all four raw
        // resources are loaded before the list returns.
        OnboardingGroup[] onboardingGroupElements = new OnboardingGroup[]{new OnboardingGroup(R.string.onboarding_group_title_1, R.string.onboarding_group_subtitle_1, LottieCompositionFactory.fromRawResSync(this, R.raw.unicorn).getValue(), true, R.color.tickle_pink), new OnboardingGroup(R.string.onboarding_child_title_1_1, R.string.onboarding_group_subtitle_1_1, LottieCompositionFactory.fromRawResSync(this, R.raw.smiles).getValue(), true, R.color.tan_hide), new OnboardingGroup(R.string.onboarding_child_title_1_1b, R.string.onboarding_group_subtitle_1_1b, LottieCompositionFactory.fromRawResSync(this, R.raw.shake).getValue(), false, R.color.carnation), new OnboardingGroup(R.string.onboarding_child_title_1_2, R.string.onboarding_group_subtitle_1_2, LottieCompositionFactory.fromRawResSync(this, R.raw.pattern).getValue(), false, R.color.carnation)};
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size.
        return new ArrayList(Arrays.asList(onboardingGroupElements));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = (Handler)(new Handler(Looper.getMainLooper()));

        this.prepareWindow();
        this.setContentView(R.layout.activity_onboarding);
        if (this.getAppBar() != null) {
            this.getAppBar().hide();
        }

        // The start button is looked up inside startLayout here but through the whole activity for
        // the fade-in. Codes 0 to 3 tell the shared listener class which button was pressed.
        this.getCachedView(R.id.startLayout).findViewById(R.id.startBtn).setOnClickListener(new OnboardingClickListener(this, 0));
        ((AppCompatButton)this.getCachedView(R.id.nextBtn)).setOnClickListener(new OnboardingClickListener(this, 1));
        ((AppCompatTextView)this.getCachedView(R.id.skipBtn)).setOnClickListener(new OnboardingClickListener(this, 2));
        ((AppCompatButton)this.getCachedView(R.id.getStartedBtn)).setOnClickListener(new OnboardingClickListener(this, 3));
        ((AppCompatButton)this.getCachedView(R.id.startBtn)).animate().alpha(1.0F).setDuration(VIEW_TRANSITION_TIME).setStartDelay(TRANSITION_TIME).withStartAction((Runnable)(new OnboardingUpdateTask(this, 0))).start();
    }

    /**
     * A hit returns the stored view. A miss falls back to findViewById and stores only non-null
     * results, so an id absent from the layout returns null and is searched again on every call.
     */
    public final View getCachedView(int id) {
        LinkedHashMap views = this.cachedViews;

        Object value = views.get(id);
        if (value == null) {
            View found = this.findViewById(id);
            if (found == null) {
                return null;
            }

            value = found;
            views.put(Integer.valueOf(id), value);
        }

        return (View)value;
    }

    static {
        defaultIndex = 0;
    }

    public final void animateTitleView(int position) {
        View view = this.getCachedView(R.id.viewpager).findViewWithTag("TitleView" + position);
        if (!(view instanceof View)) {
            view = null;
        }

        if (view instanceof TextView) {
            // The resting Y is read before the offset is applied. A title at y 300 jumps to 400 at
            // 0.4 alpha and then decelerates back to 300 over 400 ms.
            float startY = ((TextView)view).getY();
            ((TextView)view).setAlpha(ALPHA);
            ((TextView)view).setY(((TextView)view).getY() + TITLE_HEIGHT);
            ViewPropertyAnimator animator = view.animate();
            animator.y(startY).alpha(1F).setInterpolator(new DecelerateInterpolator()).setDuration(VIEW_TRANSITION_TIME).start();
        }
    }

    public final void animateSubtitleView(int position) {
        View view = this.getCachedView(R.id.viewpager).findViewWithTag("SubtitleView" + position);
        if (!(view instanceof View)) {
            view = null;
        }

        if (view instanceof TextView) {
            // Uses the same scheme as the title with a 150-pixel offset, so a subtitle at y 300
            // starts at 450.
            float startY = ((TextView)view).getY();
            ((TextView)view).setAlpha(ALPHA);
            ((TextView)view).setY(((TextView)view).getY() + SUBTITLE_HEIGHT);
            ViewPropertyAnimator animator = view.animate();
            animator.y(startY).alpha(1F).setInterpolator(new DecelerateInterpolator()).setDuration(VIEW_TRANSITION_TIME).start();
        }

    }

    public final void animateLottieView(int position) {
        View view = this.getCachedView(R.id.viewpager).findViewWithTag("LottieView" + position);
        if (!(view instanceof View)) {
            view = null;
        }

        // Starts at 60% size and 0.4 alpha, then grows to full size and full opacity over 400 ms.
        if (view instanceof LottieAnimationView) {
            ((LottieAnimationView)view).setScaleX(LOTTIE_ITEM_SCALE);
            ((LottieAnimationView)view).setScaleY(LOTTIE_ITEM_SCALE);
            ((LottieAnimationView)view).setAlpha(ALPHA);
            ViewPropertyAnimator animator = view.animate().scaleX(1F).scaleY(1F).alpha(1F).setDuration(VIEW_TRANSITION_TIME);
            animator.start();
        }

    }

    public final void animateBackgroundColor(int color) {
        // ArgbEvaluator interpolates each ARGB channel separately between the two resolved colors,
        // rather than interpolating the packed int.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{ContextCompat.getColor(this, this.backgroundColor), ContextCompat.getColor(this, color)});
        Intrinsics.checkNotNullExpressionValue(colorAnimation, "ofObject(\n              …ctivity, color)\n        )");
        colorAnimation.setDuration(VIEW_TRANSITION_TIME);
        colorAnimation.addUpdateListener(new OnboardingAnimListener(1, this));
        colorAnimation.addListener(new OnboardingAnimatorListener(this, color));
        colorAnimation.start();
    }

    public final void showNextAndSkipButtons() {
        ((AppCompatButton)this.getCachedView(R.id.nextBtn)).setVisibility(View.VISIBLE);
        ViewPropertyAnimator animator = ((AppCompatButton)this.getCachedView(R.id.nextBtn)).animate();
        animator.alpha(1F).setDuration(VIEW_TRANSITION_TIME).setStartDelay(VIEW_APPEARANCE_DELAY).start();
        ((AppCompatTextView)this.getCachedView(R.id.skipBtn)).setVisibility(View.VISIBLE);
        animator = ((AppCompatTextView)this.getCachedView(R.id.skipBtn)).animate();

        ViewPropertyAnimator skipAnimator = animator.alpha(1F).setDuration(VIEW_TRANSITION_TIME).setStartDelay(VIEW_APPEARANCE_DELAY);
        OnboardingUpdateTask onUpdateStartedListener = new OnboardingUpdateTask(this, 2);
        // The end action is attached only to the skip animation, so task 2 runs when the skip fade
        // ends.
        skipAnimator.withEndAction((Runnable)(onUpdateStartedListener)).start();
    }
}
