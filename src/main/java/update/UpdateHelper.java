package update;

import android.app.Activity;

import m3.e_2;

/**
 * Holds the main screen's in-app update manager and registers itself with it for install-state
 * updates; the activity unregisters it and clears activity when destroyed.
 */
public final class UpdateHelper {
    public final e_2 manager;
    public Activity activity;

    public UpdateHelper(Activity activity) {
        this.activity = activity;
        manager = new e_2();
        synchronized (manager) {
            manager.b.register(this);
        }
    }
}
