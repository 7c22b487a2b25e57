package app.onboarding;

import android.view.View;

/**
 * An item whose view OnboardingAnimListener of kind 0 fades.
 */
public interface FadeAnimatedItem {

    View getView();
}
