package androidx.activity;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.sheet.SettleRunnable;

/**
 * Merged Runnable: the int picks what it runs. 9 continues settling a side sheet for its
 * SettleRunnable (the target is app.sheet.SettleRunnable).
 */
public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void run() {
        switch (a) {
            case 9: {
                SettleRunnable tracker = (SettleRunnable) b;
                tracker.posted = false;
                SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) tracker.behavior;
                if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling(true)) {
                    tracker.postSettle(tracker.targetState);
                } else if (behavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                    behavior.setStateInternal(tracker.targetState);
                }
                break;
            }
            default:
                break;
        }
    }
}
