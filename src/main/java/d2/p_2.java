package d2;

import app.mainthread.CompletionListener;
import app.mainthread.CompletionTask;

import java.util.Queue;

/**
 * A task's listener queue. c guards d, which is created on the first add; flush hands every
 * queued listener the task, each one once.
 */
public final class p_2 {
    public final Object c = new Object();
    public Queue<CompletionListener> d;
    private boolean flushing;

    public final void flush(CompletionTask task) {
        synchronized (c) {
            if (d == null || flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            CompletionListener listener;
            synchronized (c) {
                listener = d.poll();
                if (listener == null) {
                    flushing = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}
