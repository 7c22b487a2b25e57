package views;

import android.view.View;

/**
 * Runs when a view's fade-out ends. Kind 1 (the onboarding start screen) takes the faded view out
 * of the layout, so it no longer covers the pager or catches its touches.
 */
public final class ViewEndAction implements Runnable {

    public final View view;

    public ViewEndAction(View view, int kind) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
