package update;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Holds the main screen's in-app update manager and registers itself with it for install-state
 * updates; the activity unregisters it and clears activity when destroyed.
 */
public final class UpdateHelper {
    public final AppUpdateManager manager;
    public Activity activity;

    public UpdateHelper(Activity activity) {
        this.activity = activity;
        manager = new AppUpdateManager();
        synchronized (manager) {
            manager.listenerRegistry.register(this);
        }
    }
}
