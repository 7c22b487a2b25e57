/*
 * Holds an expandable widget as a view, with an overlay flag that starts false and a child count
 * that starts at 0.
 */
package app.text.bidi;

import android.view.View;

import com.google.android.material.expandable.ExpandableWidget;

public final class ViewStateHolder {
    public boolean contentOverlayEnabled = false;
    public int contentOverlayChildCount = 0;
    public Object view;

    public ViewStateHolder(ExpandableWidget vh) {
        // Throws ClassCastException unless the widget is also a View.
        this.view = (View) vh;
    }
}
