/*
 * Completes its task at most once, from any thread, and then runs the task's queued listeners.
 */
package app.mainthread;

/**
 * The producer side of a task: the trySet calls complete its task once.
 */
public final class CompletionSource {
    public final CompletionTask task = new CompletionTask();

    public final boolean trySetResult(Object result) {
        return trySet(result, null);
    }

    public final boolean trySetException(Exception exception) {
        return trySet(null, exception);
    }

    /**
     * The first call wins and returns true; later ones return false. Listeners are flushed after
     * task.lock is released.
     */
    private boolean trySet(Object result, Exception exception) {
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.result = result;
            task.exception = exception;
        }
        task.listenerQueue.flush(task);
        return true;
    }
}
