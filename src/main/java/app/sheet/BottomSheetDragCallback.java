package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetInternals;

/**
 * Drag-helper callback that maps drags and releases of the sheet view onto BottomSheetBehavior
 * states.
 */
public final class BottomSheetDragCallback extends ViewDragHelper.Callback {
    public final BottomSheetBehavior behavior;

    public BottomSheetDragCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Refuses capture while already dragging or while a scrolling child is touched. Otherwise only
     * the sheet view can be captured.
     */
    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        int stateLocal = behavior.getState();
        if (stateLocal == BottomSheetBehavior.STATE_DRAGGING) {
            return false;
        }
        if (BottomSheetInternals.touchingScrollingChild(behavior)) {
            return false;
        }
        Reference<View> viewWeakReference;
        // The refusal below applies only when the state is STATE_EXPANDED, the pointer is the active
        // one, and the nested scrolling child can still scroll up. A null or cleared child falls
        // through to the sheet view check.
        if (stateLocal != BottomSheetBehavior.STATE_EXPANDED || BottomSheetInternals.activePointerId(behavior) != pointerId || (viewWeakReference = BottomSheetInternals.nestedScrollingChildRef(behavior)) == null || viewWeakReference.get() == null || !viewWeakReference.get().canScrollVertically(-1)) {
            System.currentTimeMillis();
            return BottomSheetInternals.viewRef(behavior) != null && ((View) (BottomSheetInternals.viewRef(behavior).get() )) == child;
        }

        // Can't drag up because content is scrolled up
        return false;
    }

    @Override
    public void onViewDragStateChanged(int state) {
        // Forwards only STATE_DRAGGING, and only when the sheet is draggable.
        if (state == BottomSheetBehavior.STATE_DRAGGING && behavior.isDraggable()) {
            BottomSheetInternals.setStateInternal(behavior, BottomSheetBehavior.STATE_DRAGGING);
        }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        BottomSheetInternals.dispatchOnSlide(behavior, top);
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return behavior.isHideable() ? BottomSheetInternals.parentHeight(behavior) : BottomSheetInternals.collapsedOffset(behavior);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        int targetState;
        if (yvel < 0) { // Moving up
            if (behavior.isFitToContents()) {
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            } else {
                int currentTop = releasedChild.getTop();
                int expandedAnchor = BottomSheetInternals.halfExpandedOffset(behavior);
                System.currentTimeMillis();
                if (currentTop > expandedAnchor) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                }
            }
        } else if (behavior.isHideable() && BottomSheetInternals.shouldHide(behavior, releasedChild, yvel)) {
            // Hide if the view was either released low enough, or released with enough downward
            // velocity. Use xvel and yvel to disambiguate intended gesture from diagonal scroll
            // (i.e. only hide for a mostly downward fling where xvel is not dominant).
            if ((Math.abs(xvel) < Math.abs(yvel) && yvel > BottomSheetInternals.SIGNIFICANT_VELOCITY) ||
                    releasedChild.getTop() > (behavior.getExpandedOffset() + BottomSheetInternals.parentHeight(behavior)) / 2) {
                // Hides when top passes the midpoint of the expanded offset and the parent height.
                // For example, 0 and 2000 give a threshold of 1000.
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            } else {
                // Settle to the nearest stable state.
                if (behavior.isFitToContents() || Math.abs(releasedChild.getTop() - behavior.getExpandedOffset()) < Math.abs(releasedChild.getTop() - BottomSheetInternals.halfExpandedOffset(behavior))) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                }
            }
        } else if (yvel == 0.f || Math.abs(xvel) > Math.abs(yvel)) {
            // Reached for a release with no vertical velocity or a mostly sideways one. The state
            // then comes from whichever anchor is nearest the current top.
            int top = releasedChild.getTop();
            if (behavior.isFitToContents()) {
                if (Math.abs(top - BottomSheetInternals.fitToContentsOffset(behavior)) < Math.abs(top - BottomSheetInternals.collapsedOffset(behavior))) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            } else {
                if (top < BottomSheetInternals.halfExpandedOffset(behavior)) {
                    if (top < Math.abs(top - BottomSheetInternals.collapsedOffset(behavior))) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    }
                } else {
                    if (Math.abs(top - BottomSheetInternals.halfExpandedOffset(behavior)) < Math.abs(top - BottomSheetInternals.collapsedOffset(behavior))) {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_COLLAPSED;
                    }
                }
            }
        } else {
            if (behavior.isFitToContents()) {
                targetState = BottomSheetBehavior.STATE_COLLAPSED;
            } else {
                // Settle to a nearby height.
                // Find the closest state to settle to.
                int currentTop = releasedChild.getTop();
                // For example, top 700, half expanded offset 500 and collapsed offset 1000 give
                // |700-500| = 200 < |700-1000| = 300, so STATE_HALF_EXPANDED.
                if (Math.abs(currentTop - BottomSheetInternals.halfExpandedOffset(behavior)) < Math.abs(currentTop - BottomSheetInternals.collapsedOffset(behavior))) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            }
        }
        BottomSheetInternals.settleToState(behavior, releasedChild, targetState);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Keeps the top between the expanded offset and the drag range, so the sheet cannot be
        // dragged past either bound.
        return MathUtils.clamp(top, behavior.getExpandedOffset(), getViewVerticalDragRange(child));
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // Returning the current left pins the sheet horizontally.
        return child.getLeft();
    }
}
