/*
 * ImageButton styled through floatingActionButtonStyle that remembers the visibility last set from
 * outside, apart from internal changes.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.obrara.emojiwall.R;

public abstract class UserVisibilityImageButton extends ImageButton {

    public int userSetVisibility;

    public UserVisibilityImageButton(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, R.attr.floatingActionButtonStyle);
        userSetVisibility = getVisibility();
    }

    /**
     * Always applies the visibility, but records it only when fromUser is true, so internal
     * callers pass false.
     */
    public final void applyVisibility(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            userSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userSetVisibility;
    }

    /**
     * Public setVisibility calls count as user-set.
     */
    @Override
    public void setVisibility(int visibility) {
        applyVisibility(visibility,   true);
    }
}
