package androidx.activity;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.mainscreen.MainFragment;
import app.sheet.SettleRunnable;

import com.obrara.emojiwall.ui.main.MainActivity;

/**
 * Merged Runnable: the int picks what it runs. 9 continues settling a side sheet for its
 * SettleRunnable (the target is app.sheet.SettleRunnable). 12, started on its own thread by
 * MainActivity.randomizeColor, redraws the main screen's pattern once the screen exists.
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
            case 12: {
                MainFragment homeFragment = ((MainActivity) b).homeFragment;
                if (homeFragment != null && homeFragment.patternView != null) {
                    homeFragment.patternView.startWorkerThread();
                }
                break;
            }
            default:
                break;
        }
    }
}
