package app.mainthread;

/**
 * Runnable of a MainThreadListener: the int picks the variant. 4 and 5 hand a complete task to
 * the listener a MainThreadListener holds (4 as a ResultListener, 5 as a ResultCallback), unless
 * it was dropped.
 */
public final class ResultDelivery implements Runnable {
    public final int kind;
    public final MainThreadListener listener;
    public final CompletionTask task;

    public ResultDelivery(MainThreadListener listener, int kind, CompletionTask task) {
        this.kind = kind;
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                synchronized (listener.lock) {
                    if (listener.listener != null) {
                        ((ResultListener) listener.listener).onResult(task);
                    }
                }
                break;
            }
            case 5: {
                synchronized (listener.lock) {
                    if (listener.listener != null) {
                        ((ResultCallback) listener.listener).onResult(task);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
