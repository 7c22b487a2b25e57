package app.mainthread;

import java.util.Queue;

/**
 * A task's listener queue. lock guards queue, which is created on the first add; flush hands
 * every queued listener the task, each one once.
 */
public final class ListenerQueue {
    public final Object lock = new Object();
    public Queue<CompletionListener> queue;
    private boolean flushing;

    public final void flush(CompletionTask task) {
        synchronized (lock) {
            if (queue == null || flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            CompletionListener listener;
            synchronized (lock) {
                listener = queue.poll();
                if (listener == null) {
                    flushing = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}
