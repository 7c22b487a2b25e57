package app.mainscreen;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The selector sheet's callback, added while a bottom-bar button holds the sheet open: when the
 * sheet is collapsed (dragged or by back) it runs resetBottomSheets: it leaves the sheet, and the
 * sliders and the bar's selection are closed.
 */
public final class EmojiSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MainFragment screen;

    public EmojiSheetCallback(MainFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // The sheet is collapsed already, so resetBottomSheets' own collapse changes nothing.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            screen.resetBottomSheets();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
