package app.mainscreen;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The selector sheet's callback, added while a bottom-bar button holds the sheet open: when the
 * sheet is collapsed (dragged or by back) it leaves the sheet and closes what resetBottomSheets
 * closes, the sliders and the bar's selection.
 */
public final class EmojiSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MainFragment screen;

    public EmojiSheetCallback(MainFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState != BottomSheetBehavior.STATE_COLLAPSED) return;
        screen.emojiGeometryBottomSheetBehavior.removeBottomSheetCallback(this);
        if (screen.slider.getVisibility() == View.VISIBLE) {
            screen.buttonsHelper.hideSlider();
        }
        if (screen.circularSlider.getVisibility() == View.VISIBLE) {
            screen.circularSlider.setVisibility(View.GONE);
        }
        screen.bottomNavigationView.clearSelection();
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
