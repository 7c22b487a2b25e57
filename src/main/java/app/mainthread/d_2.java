package app.mainthread;

/**
 * The producer side of a task: a holds the task, which the trySet calls complete once.
 */
public final class d_2 {
    public final CompletionTask a = new CompletionTask();

    public final boolean trySetResult(Object result) {
        return trySet(result, null);
    }

    public final boolean trySetException(Exception exception) {
        return trySet(null, exception);
    }

    private boolean trySet(Object result, Exception exception) {
        synchronized (a.lock) {
            if (a.complete) {
                return false;
            }
            a.complete = true;
            a.result = result;
            a.exception = exception;
        }
        a.listenerQueue.flush(a);
        return true;
    }
}
