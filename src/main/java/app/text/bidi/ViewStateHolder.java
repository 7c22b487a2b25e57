package app.text.bidi;

import android.view.View;

import hosts.HostView;

public final class ViewStateHolder {
    public boolean contentOverlayEnabled = false;
    public int contentOverlayChildCount = 0;
    public Object view;

    /**
     * vh must be a View, or the cast throws ClassCastException.
     */
    public ViewStateHolder(HostView vh) {
        this.view = (View) vh;
    }
}
