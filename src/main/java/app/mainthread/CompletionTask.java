/*
 * Holds one outcome, written under lock by CompletionSource and read through synchronized getters.
 * addListener queues a main-thread wrapper and flushes at once if the outcome is already set, so
 * listeners added late are still called.
 */
package app.mainthread;

import java.util.ArrayDeque;

/**
 * A task completed once, with a result or an exception; its listeners are queued and called
 * through the main executor after completion.
 */
public final class CompletionTask {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public Object result;
    public Exception exception;

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            // A completed task with a null result and no exception still counts as successful.
            return complete && exception == null;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final CompletionTask addListener(ResultListener listener) {
        MainThreadListener completeListener = new MainThreadListener(MainExecutor.mainExecutor, listener);
        synchronized (listenerQueue.lock) {
            if (listenerQueue.queue == null) {
                listenerQueue.queue = new ArrayDeque<>();
            }
            listenerQueue.queue.add(completeListener);
        }
        // Without this, a listener added after trySet's single flush would never run.
        flushIfComplete();
        return this;
    }

    public final void flushIfComplete() {
        // complete is read under lock, but the flush runs outside it, as in trySet.
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }
}
