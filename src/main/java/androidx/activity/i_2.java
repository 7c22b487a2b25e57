package androidx.activity;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetInternals;

import app.cropimage.CropImageOnboardingFragment;
import app.sheet.SettleRunnable;

/**
 * Merged Runnable: the int picks what it runs. 12 continues settling a bottom sheet for its
 * SettleRunnable (the target is app.sheet.SettleRunnable). 13 fades the crop onboarding's first
 * preview image out.
 */
public final class i_2 implements Runnable {
    public final int a;
    public final Object b;

    public i_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void run() {
        switch (a) {
            case 12: {
                SettleRunnable tracker = (SettleRunnable) b;
                tracker.posted = false;
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) tracker.behavior;
                ViewDragHelper dragHelper = BottomSheetInternals.viewDragHelper(behavior);
                // Keeps posting itself while the drag helper still moves the sheet; once it stops,
                // a sheet still settling takes the target state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.postSettle(tracker.targetState);
                } else if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    BottomSheetInternals.setStateInternal(behavior, tracker.targetState);
                }
                break;
            }
            case 13:
                CropImageOnboardingFragment.fadePreviewImage((CropImageOnboardingFragment) b, 0);
                break;
            default:
                break;
        }
    }
}
