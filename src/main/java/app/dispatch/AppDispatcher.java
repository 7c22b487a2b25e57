/*
 * Hands tasks to a BackgroundDispatcher's worker pool and reports whether the caller is on the
 * Android main thread; getInstance lazily builds one shared instance.
 */
package app.dispatch;

public final class AppDispatcher extends Dispatcher {

    public final void post(Runnable task) {
        this.impl.post(task);
    }

    public final boolean isOnMainThread() {
        return this.impl.isMainThread();
    }

    public static final ThreadPolicy dispatcher = new ThreadPolicy(1);
    public static volatile AppDispatcher instance = null;
    public final BackgroundDispatcher impl = new BackgroundDispatcher();

    public static AppDispatcher getInstance() {
        if (instance != null) {
            return instance;
        }
        // Re-checked under the lock so two racing threads cannot both create an instance.
        synchronized (AppDispatcher.class) {
            if (instance == null) {
                instance = new AppDispatcher();
            }
        }
        return instance;
    }
}
