package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

import drag.UiUtils;

/**
 * Drag-helper callback that maps drags and releases of the sheet view onto BottomSheetBehavior
 * states.
 */
public final class BottomSheetDragCallback extends UiUtils {
    public final BottomSheetBehavior behavior;

    public BottomSheetDragCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Refuses capture while already dragging or when a0 is set. Otherwise only the view held in U
     * can be captured.
     */
    @Override
    public boolean canCapture(View child, int pointerId) {
        int stateLocal = behavior.L;
        if (stateLocal == BottomSheetBehavior.STATE_DRAGGING) {
            return false;
        }
        if (behavior.a0) {
            return false;
        }
        Reference<View> viewWeakReference;
        // The refusal below applies only when L is STATE_EXPANDED, the pointer matches Y, and the
        // view in V can still scroll up. A null or cleared V falls through to the U check.
        if (stateLocal != BottomSheetBehavior.STATE_EXPANDED || behavior.Y != pointerId || (viewWeakReference = behavior.V) == null || viewWeakReference.get() == null || !viewWeakReference.get().canScrollVertically(-1)) {
            System.currentTimeMillis();
            return behavior.U != null && ((View) (behavior.U.get() )) == child;
        }

        // Can't drag up because content is scrolled up
        return false;
    }

    @Override
    public void onDragStateChanged(int state) {
        // Forwards only STATE_DRAGGING, and only when K is set.
        if (state == BottomSheetBehavior.STATE_DRAGGING && behavior.K) {
            behavior.G(BottomSheetBehavior.STATE_DRAGGING);
        }
    }

    @Override
    public void onPositionChanged(View changedView, int left, int top) {
        behavior.v(top);
    }

    @Override
    public int getVerticalRange() {
        return behavior.I ? behavior.T : behavior.G;
    }

    @Override
    public void onReleased(View releasedChild, float xvel, float yvel) {
        int targetState;
        if (yvel < 0) { // Moving up
            if (behavior.b) {
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            } else {
                int currentTop = releasedChild.getTop();
                int expandedAnchor = behavior.E;
                System.currentTimeMillis();
                if (currentTop > expandedAnchor) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                }
            }
        } else if (behavior.I && behavior.H(releasedChild, yvel)) {
            // Hide if the view was either released low enough, or released with enough downward
            // velocity. Use xvel and yvel to disambiguate intended gesture from diagonal scroll
            // (i.e. only hide for a mostly downward fling where xvel is not dominant).
            if ((Math.abs(xvel) < Math.abs(yvel) && yvel > behavior.d) ||
                    releasedChild.getTop() > (behavior.z() + behavior.T) / 2) {
                // Hides when top passes the midpoint of z() and T. For example, z() = 0 and T =
                // 2000 give a threshold of 1000.
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            } else {
                // Settle to the nearest stable state.
                if (behavior.b || Math.abs(releasedChild.getTop() - behavior.z()) < Math.abs(releasedChild.getTop() - behavior.E)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                }
            }
        } else if (yvel == 0.f || Math.abs(xvel) > Math.abs(yvel)) {
            // Reached for a release with no vertical velocity or a mostly sideways one. The state
            // then comes from whichever anchor is nearest the current top.
            int top = releasedChild.getTop();
            if (behavior.b) {
                if (Math.abs(top - behavior.D) < Math.abs(top - behavior.G)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            } else {
                if (top < behavior.E) {
                    if (top < Math.abs(top - behavior.G)) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    }
                } else {
                    if (Math.abs(top - behavior.E) < Math.abs(top - behavior.G)) {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_COLLAPSED;
                    }
                }
            }
        } else {
            if (behavior.b) {
                targetState = BottomSheetBehavior.STATE_COLLAPSED;
            } else {
                // Settle to a nearby height.
                // Find the closest state to settle to.
                int currentTop = releasedChild.getTop();
                // For example, top 700, E 500 and G 1000 give |700-500| = 200 < |700-1000| = 300,
                // so STATE_HALF_EXPANDED.
                if (Math.abs(currentTop - behavior.E) < Math.abs(currentTop - behavior.G)) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            }
        }
        behavior.I(releasedChild, targetState, true);
    }

    @Override
    public int clampVertical(View child, int top) {
        // Keeps the top between z() and getVerticalRange(), so the sheet cannot be dragged past
        // either bound.
        return UiUtils.clamp(top, behavior.z(), getVerticalRange());
    }

    @Override
    public int clampHorizontal(View child, int left) {
        // Returning the current left pins the sheet horizontally.
        return child.getLeft();
    }
}
