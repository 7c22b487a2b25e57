package constraint.attr;

import android.widget.PopupWindow;

/** The popup look on API 21 and up, where a popup casts its own shadow. */
public final class PopupBackground {
    private static final float ELEVATION_DP = 8f;

    private PopupBackground() {
    }

    public static void apply(PopupWindow popupWindow) {
        popupWindow.setElevation(ELEVATION_DP * popupWindow.getContentView().getResources().getDisplayMetrics().density);
    }
}
