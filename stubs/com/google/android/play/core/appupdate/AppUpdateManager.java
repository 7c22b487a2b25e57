package com.google.android.play.core.appupdate;

import android.app.Activity;

import app.mainthread.CompletionSource;
import app.mainthread.CompletionTask;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Play's in-app update manager (Google Play in-app update library and the Play
 * Store's update service, not in this build), answering as a device without the Play Store: an
 * update check getAppUpdateInfo() finds no update, and no update flow can start.
 * listenerRegistry holds the listeners registered for install-state updates.
 */
public final class AppUpdateManager {
    public final Listeners listenerRegistry = new Listeners();

    /** Checks the Play Store for an update of this app; the task completes at once. */
    public final CompletionTask getAppUpdateInfo() {
        CompletionSource source = new CompletionSource();
        source.trySetResult(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE));
        return source.task;
    }

    /** Starts the Play Store's update screen for requestCode; without the Play Store none starts. */
    public final boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, int requestCode) {
        return false;
    }

    public static final class Listeners {
        public final Set<Object> listeners = new HashSet<>();

        public final synchronized void register(Object listener) {
            listeners.add(listener);
        }

        public final synchronized void unregister(Object listener) {
            listeners.remove(listener);
        }
    }
}
