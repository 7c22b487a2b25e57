/*
 * Runs one of two actions on a TextInputLayout, chosen by kind: 0 clicks the end icon, and any
 * other value requests a new layout of the edit text.
 */
package app.onboarding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.obrara.emojiwall.R;

public final class TextInputRunnable implements Runnable {
    public final int kind;
    public final TextInputLayout textInputLayout;

    public TextInputRunnable(TextInputLayout layout, int kind) {
        this.kind = kind;
        textInputLayout = layout;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                View view = textInputLayout.findViewById(R.id.text_input_end_icon);
                view.performClick();
                // Skips the icon's pending drawable state transitions so it shows its post-click
                // state at once.
                view.jumpDrawablesToCurrentState();
                break;
            default:
                textInputLayout.getEditText().requestLayout();
                break;
        }
    }
}
