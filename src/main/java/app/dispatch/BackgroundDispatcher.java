/*
 * Runs posted tasks on a fixed pool of four worker threads made by WorkerThreadFactory, and checks
 * the caller's thread against the main looper's thread.
 */
package app.dispatch;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundDispatcher extends Dispatcher {
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory());

    public final void post(Runnable task) {
        this.executor.execute(task);
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
