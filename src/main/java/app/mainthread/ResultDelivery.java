package app.mainthread;

/**
 * Runnable of a MainThreadListener: the int picks the variant. 4 and 5 hand a complete task to
 * the listener a MainThreadListener holds (4 as a ResultListener, 5 as a ResultCallback), unless
 * it was dropped.
 */
public final class ResultDelivery implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public ResultDelivery(MainThreadListener listener, int kind, CompletionTask task) {
        this.a = kind;
        this.b = listener;
        this.c = task;
    }

    @Override
    public final void run() {
        switch (a) {
            case 4: {
                MainThreadListener listener = (MainThreadListener) b;
                synchronized (listener.lock) {
                    if (listener.listener != null) {
                        ((ResultListener) listener.listener).onResult((CompletionTask) c);
                    }
                }
                break;
            }
            case 5: {
                MainThreadListener listener = (MainThreadListener) b;
                synchronized (listener.lock) {
                    if (listener.listener != null) {
                        ((ResultCallback) listener.listener).onResult((CompletionTask) c);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
