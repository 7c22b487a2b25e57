/*
 * Forwards each CompletionTask from onComplete to the executor as a ResultDelivery, unless the
 * stored listener is null. kind 0, set by the ResultListener constructor, forwards every
 * completion with code 4. kind 1, set by the ResultHandler constructor, forwards only tasks whose
 * isComplete() is true, with code 5.
 */
package app.mainthread;

import app.onboarding.ResultHandler;

import java.util.concurrent.Executor;

/**
 * Passes a CompletionTask to its listener through the given executor; kind records which
 * constructor built it.
 */
public final class MainThreadListener implements CompletionListener {

    public final Executor executor;
    public final Object listener;
    // Guards the listener check before work is handed to the executor.
    public final Object lock = new Object();

    public final int kind;

    public MainThreadListener(MainThreadExecutor executor, ResultHandler listener) {

        kind = 1;
        this.executor = executor;
        this.listener = listener;
    }

    public MainThreadListener(MainThreadExecutor executor, ResultListener listener) {

        kind = 0;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(final CompletionTask future) {

        switch (kind) {
            case 0: {
                // The lock covers only the null check and is released before execute, so the
                // delivery runs without holding it.
                synchronized (lock) {
                    if (listener == null) {
                        return;
                    }
                }
                executor.execute(new ResultDelivery(this, 4, future));
            }
            break;
            default: {
                dispatchIfComplete(future);
            }
            break;
        }
    }

    private void dispatchIfComplete(final CompletionTask future) {

        // An incomplete task is dropped without any delivery.
        if (future.isComplete()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new ResultDelivery(this, 5, future));
        }
    }
}
