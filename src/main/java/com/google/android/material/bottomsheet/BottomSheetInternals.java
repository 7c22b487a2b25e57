package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.Reference;

/**
 * The package-private members of material's BottomSheetBehavior that app.sheet's drag callback,
 * saved state and settle runnable read, reached from the behavior's own package. They act on the
 * behavior's real state; nothing here keeps a copy of it.
 */
public final class BottomSheetInternals {
    /** Downward fling speed (px/s) above which a hideable sheet hides, as the behavior uses. */
    public static final int SIGNIFICANT_VELOCITY = 500;

    private BottomSheetInternals() {
    }

    public static Reference<View> viewRef(BottomSheetBehavior<?> behavior) {
        return (Reference<View>) behavior.viewRef;
    }

    public static Reference<View> nestedScrollingChildRef(BottomSheetBehavior<?> behavior) {
        return behavior.nestedScrollingChildRef;
    }

    public static int activePointerId(BottomSheetBehavior<?> behavior) {
        return behavior.activePointerId;
    }

    public static boolean touchingScrollingChild(BottomSheetBehavior<?> behavior) {
        return behavior.touchingScrollingChild;
    }

    public static int parentHeight(BottomSheetBehavior<?> behavior) {
        return behavior.parentHeight;
    }

    public static int collapsedOffset(BottomSheetBehavior<?> behavior) {
        return behavior.collapsedOffset;
    }

    public static int halfExpandedOffset(BottomSheetBehavior<?> behavior) {
        return behavior.halfExpandedOffset;
    }

    public static int fitToContentsOffset(BottomSheetBehavior<?> behavior) {
        return behavior.fitToContentsOffset;
    }

    public static ViewDragHelper viewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }

    public static void dispatchOnSlide(BottomSheetBehavior<?> behavior, int top) {
        behavior.dispatchOnSlide(top);
    }

    public static boolean shouldHide(BottomSheetBehavior<?> behavior, View child, float yVelocity) {
        return behavior.shouldHide(child, yVelocity);
    }

    /** Slides the sheet to the offset of the given state, settling there. */
    public static void settleToState(BottomSheetBehavior<?> behavior, View child, int state) {
        behavior.settleToState(child, state);
    }
}
