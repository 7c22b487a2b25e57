/*
 * Holds one pending settle request for either a bottom sheet or a side sheet behavior, chosen at
 * construction, and posts a runnable on the sheet view for the next animation frame. A request
 * made while a post is pending only replaces targetState, so the newest target wins. Because
 * postSettle posts only when posted is false, posted must be reset before another post can happen.
 */
package app.sheet;

import android.view.View;

import androidx.activity.i_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetInternals;

// Posts the settle runnable on the sheet view at most once while a target state is pending.
public final class SettleRunnable {
    public final Runnable runnable;
    public final CoordinatorLayout.Behavior behavior;

    public int targetState;

    public boolean posted;

    /**
     * 0 selects the bottom sheet branch of postSettle and 1 selects the side sheet branch; only
     * the side sheet constructor sets it to 1.
     */
    public int kind = 0;


    public SettleRunnable(BottomSheetBehavior behavior) {
        this.behavior = behavior;

        runnable = new i_2(12, this);
    }

    public SettleRunnable(BottomSheetBehavior behavior, int variant) {
        this(behavior);
    }

    public SettleRunnable(SideSheetBehavior behavior) {
        kind = 1;
        this.behavior = behavior;

        runnable = new androidx.activity.d_2(9, this);
    }


    public void postSettle(int targetState) {

        switch(kind){
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;

                // With no view reference, or one that has been cleared, the request is dropped and
                // targetState keeps its old value.
                if (BottomSheetInternals.viewRef(bottomSheetBehavior) != null && BottomSheetInternals.viewRef(bottomSheetBehavior).get() != null) {
                    this.targetState = targetState;
                    // Calls with STATE_EXPANDED and then STATE_COLLAPSED before the frame leave
                    // one post, whose target is STATE_COLLAPSED.
                    if (!posted) {
                        View bottomSheet = (View) BottomSheetInternals.viewRef(bottomSheetBehavior).get();
                        ViewCompat.postOnAnimation(bottomSheet, runnable);
                        posted = true;
                    }
                }
                break;

            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                // Same rule as the bottom sheet branch, reading the side sheet behavior's viewRef
                // field directly.
                if (sideSheetBehavior.viewRef != null && sideSheetBehavior.viewRef.get() != null) {
                    this.targetState = targetState;
                    if (!posted) {
                        View sheet = (View) sideSheetBehavior.viewRef.get();
                        ViewCompat.postOnAnimation(sheet, runnable);
                        posted = true;
                    }
                }
                break;
        }


    }
}
