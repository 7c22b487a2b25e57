// Stand-in: material 1.2.1 (the newest aapt v1 builds here) has no SideSheetBehavior (added in 1.8).
// It holds what app.sheet.SettleRunnable and its settle step use: the sheet view (viewRef), the drag
// helper that moves it and the sheet's state.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_SETTLING = 2;
    public static final int STATE_HIDDEN = 5;

    /** The sheet view, known after its first layout. */
    public WeakReference<V> viewRef;
    public ViewDragHelper viewDragHelper;
    private int state = STATE_HIDDEN;

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        if (viewRef == null) {
            viewRef = new WeakReference<>(child);
        }
        if (viewDragHelper == null) {
            viewDragHelper = ViewDragHelper.create(parent, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(@NonNull View view, int pointerId) {
                    return view == viewRef.get();
                }
            });
        }
        parent.onLayoutChild(child, layoutDirection);
        return true;
    }

    public int getState() {
        return state;
    }

    public void setStateInternal(int state) {
        this.state = state;
    }
}
