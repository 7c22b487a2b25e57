package app.onboarding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputRunnable implements Runnable {
    public final int kind;
    public final TextInputLayout textInputLayout;

    public TextInputRunnable(TextInputLayout layout, int kind) {
        this.kind = kind;
        textInputLayout = layout;
    }

    @Override
    public final void run() {
        // Kind 0 clicks view g and snaps its drawables so no state transition animates. Any other
        // kind relayouts field d.
        switch (kind) {
            case 0:
                View view = textInputLayout.c.g;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                break;
            default:
                textInputLayout.d.requestLayout();
                break;
        }
    }
}
