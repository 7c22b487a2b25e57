/*
 * One click listener class serves four controls. onClick switches on a, casts b to the type that
 * variant serves, and does nothing for any other value. Pairing a with the wrong kind of b fails
 * with a ClassCastException only when the view is clicked.
 */
package e;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.widget.circular_seekbar.CustomCircularSeekBarView;
import com.obrara.emojiwall.ui.widget.orientation_selector.CustomEmojiOrientationSelectorView;
import com.obrara.emojiwall.ui.widget.slider_view.CustomSliderView;

/**
 * Merged click listener: the int picks the variant, b being what it serves. 3 is the main screen's
 * menu button (b its fragment): it opens the navigation drawer. 6 is the rotation dial's reset
 * button, 7 the orientation selector's options, 8 the slider's link toggle.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final int a;
    public final Object b;

    public LinkClickListener(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onClick(View v) {
        switch (a) {
            case 3: {
                // b must be attached to an activity, since getActivity returns null for a fragment
                // that is not.
                DrawerLayout drawerLayout = ((Fragment) b).getActivity().findViewById(R.id.drawer_layout);
                drawerLayout.openDrawer(GravityCompat.START);
                return;
            }
            case 6: {
                CustomCircularSeekBarView dial = (CustomCircularSeekBarView) b;
                dial.setRotationAngle(0f);
                dial.applyAngle(0f);
                return;
            }
            case 7: {
                CustomEmojiOrientationSelectorView selector = (CustomEmojiOrientationSelectorView) b;
                AppCompatImageView option = (AppCompatImageView) v;
                selector.selectOption(option);
                // The option is matched by identity: options 1, 2 and 3 give 0, 1 and 2, and any
                // other view gives 3. The result is passed to the listener as the tab index.
                int index = option == selector.arrangementOption1 ? 0 : option == selector.arrangementOption2 ? 1 : option == selector.arrangementOption3 ? 2 : 3;
                selector.listener.setNavigationTab(index);
                return;
            }
            case 8: {
                CustomSliderView slider = (CustomSliderView) b;
                // Flips the link first, then sets geometry.enabled from the new state, so geometry
                // editing follows the link.
                slider.setIsLinked(!slider.isLinked);
                slider.geometry.enabled = slider.isLinked;
                return;
            }
            default:
        }
    }
}
