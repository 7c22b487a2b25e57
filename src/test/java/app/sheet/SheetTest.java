/*
 * Checks bottom-sheet dragging and saved state. The first test lays out a 300 px sheet with a 100
 * px peek in a CoordinatorLayout. It then releases the sheet through BottomSheetDragCallback with
 * an upward fling, and afterwards drives a slide back down through SettleRunnable alone, reading
 * the state and top offset after each step. The second test writes ExtendableSavedState and
 * BottomSheetSavedState into a Parcel and reads them back through their CREATORs.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetInternals;

import app.savedstate.ExtendableSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SheetTest {
    @Test
    public void dragReleaseAndSettleRunnableMoveTheSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View sheet = new View(activity);
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        behavior.setPeekHeight(100);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        activity.setContentView(parent);
        // The main looper must run once so the layout pass places the sheet at its collapsed
        // offset.
        ShadowLooper.idleMainLooper();
        // Collapsed, the sheet shows only its peek, so its top is the parent's height minus 100.
        assertEquals(parent.getHeight() - 100, sheet.getTop());

        BottomSheetDragCallback callback = new BottomSheetDragCallback(behavior);
        // Pointer id 0 is accepted, so the callback can take over the sheet.
        assertTrue(callback.tryCaptureView(sheet, 0));
        // A fling upwards releases the sheet, and it settles expanded.
        callback.onViewReleased(sheet, 0, -3000);
        // The release starts a settle animation, so the state is SETTLING until the looper runs it
        // to the end.
        assertEquals(BottomSheetBehavior.STATE_SETTLING, behavior.getState());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        // Expanded, the whole 300 px sheet is visible above the parent's bottom.
        assertEquals(parent.getHeight() - 300, sheet.getTop());

        // The settle runnable alone carries a slide back down to the collapsed state.
        BottomSheetInternals.viewDragHelper(behavior).smoothSlideViewTo(sheet, 0, parent.getHeight() - 100);
        BottomSheetInternals.setStateInternal(behavior, BottomSheetBehavior.STATE_SETTLING);
        SettleRunnable tracker = new SettleRunnable(behavior);
        tracker.postSettle(BottomSheetBehavior.STATE_COLLAPSED);
        // posted stays true while the runnable keeps re-posting itself and goes false once the
        // slide ends in the target state.
        assertTrue(tracker.posted);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(tracker.posted);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        assertEquals(parent.getHeight() - 100, sheet.getTop());
    }

    @Test
    public void savedStatesWriteAndRestoreThroughAParcel() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle bundle = new Bundle();
        bundle.putInt("expanded", 1);
        state.states.put("fab", bundle);
        // The map entry survives the round trip with its key and its bundle contents.
        ExtendableSavedState restored = ExtendableSavedState.CREATOR.createFromParcel(written(state));
        assertEquals(1, restored.states.size());
        assertEquals("fab", restored.states.keyAt(0));
        assertEquals(1, ((Bundle) restored.states.valueAt(0)).getInt("expanded"));

        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        behavior.setPeekHeight(120);
        behavior.setFitToContents(false);
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        BottomSheetSavedState sheetState = BottomSheetSavedState.CREATOR.createFromParcel(
                written(new BottomSheetSavedState(android.view.AbsSavedState.EMPTY_STATE, behavior)));
        // The behavior was never laid out, so the saved state is its default, collapsed.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState.state);
        assertEquals(120, sheetState.peekHeight);
        assertFalse(sheetState.fitToContents);
        assertTrue(sheetState.hideable);
        assertTrue(sheetState.skipCollapsed);
    }

    /**
     * The read position is reset to 0 after writing; otherwise CREATOR would start reading at the
     * end of the data.
     */
    private static Parcel written(android.os.Parcelable state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }
}
