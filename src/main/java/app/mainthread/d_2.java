package app.mainthread;

/**
 * The producer side of a task: a holds the task, which the trySet calls complete once.
 */
public final class d_2 {
    public final CompletionTask a = new CompletionTask();

    public final boolean trySetResult(Object result) {
        synchronized (a.lock) {
            if (a.complete) {
                return false;
            }
            a.complete = true;
            a.result = result;
        }
        a.listenerQueue.flush(a);
        return true;
    }

    public final boolean trySetException(Exception exception) {
        synchronized (a.lock) {
            if (a.complete) {
                return false;
            }
            a.complete = true;
            a.exception = exception;
        }
        a.listenerQueue.flush(a);
        return true;
    }
}
