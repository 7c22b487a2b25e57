/*
 * A Runnable that asks the system to show the soft keyboard for one view. With useInsetsController
 * set, it first looks for a WindowInsetsControllerCompat and returns after asking it to show the
 * IME. Below API 30 the controller comes from the hosting activity's window, and from API 30 up
 * from the view itself. Without the flag, or when no controller is found, it falls back to
 * InputMethodManager.showSoftInput.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Shows the soft input method for a view.
 */
public final class SoftInputShower implements Runnable {

    public final View view;
    public final boolean useInsetsController;

    /**
     * Sets useInsetsController to false, so run goes straight to the InputMethodManager path.
     */
    public SoftInputShower(EditText view) {
        this.view = view;
        this.useInsetsController = false;
    }

    @Override
    public final void run() {
        final View view = SoftInputShower.this.view;
        Object param = null;
        if (useInsetsController) {
            WindowInsetsControllerCompat controller = null;
            if (Build.VERSION.SDK_INT < 30) {
                // Unwrap the context until the hosting activity is found
                Context context = view.getContext();
                // Walks base contexts and stops at the first Activity. If the chain ends without
                // one, or the window is null, controller stays null and the fallback runs.
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        Window window = ((Activity) context).getWindow();
                        if (window != null) {
                            controller = new WindowInsetsControllerCompat(window, view);
                        }
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
            } else {
                controller = ViewCompat.getWindowInsetsController(view);
            }
            if (controller != null) {
                controller.show(WindowInsetsCompat.Type.ime());
                return; // If we have a controller, we can return early
            }
        }

        Context ctx = view.getContext();
        int sdk = Build.VERSION.SDK_INT;
        // From API 23 the service is fetched by class; earlier, its name is looked up and passed
        // to getSystemService.
        if (sdk >= Build.VERSION_CODES.M) {
            param = ContextCompat.getSystemService(ctx, InputMethodManager.class);
        } else {
            String name;
            if (sdk >= Build.VERSION_CODES.M) {
                name = ContextCompat.getSystemServiceName(ctx, InputMethodManager.class);
            } else {
                name = ContextCompat.getSystemServiceName(ctx, InputMethodManager.class);
            }
            if (name != null) {
                param = ctx.getSystemService(name);
            }
        }
        ((InputMethodManager) param).showSoftInput(view, 1);
    }
}
