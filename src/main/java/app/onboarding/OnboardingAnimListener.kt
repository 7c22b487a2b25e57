/*
 * Applies each animator frame to either a view's alpha or a container's background, casting the
 * untyped target according to kind.
 */
package app.onboarding

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrara.emojiwall.R
import com.obrara.emojiwall.ui.onboarding_new.OnboardingActivity

// kind 0 fades the item's view; any other kind tints the onboarding activity's main container
class OnboardingAnimListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val fadeItem = target as FadeAnimatedItem
                // Requires a Float-valued animator, or this cast throws.
                val alphaValue = animation.animatedValue as Float
                fadeItem.view.alpha = alphaValue
            }
            else -> {
                // Requires an Int color animator and an OnboardingActivity target; wrong types
                // throw ClassCastException.
                val activity = target as OnboardingActivity
                (activity.getCachedView(R.id.onboardingMainContainer) as ConstraintLayout).setBackgroundColor(animation.animatedValue as Int)
            }
        }
    }
}
