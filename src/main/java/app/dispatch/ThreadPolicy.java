package app.dispatch;

import java.util.concurrent.Executor;

/**
 * Executor over the app dispatcher. Kind 1 runs each task on the dispatcher's background pool.
 */
public final class ThreadPolicy implements Executor {
    public final int kind;

    public ThreadPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        AppDispatcher.getInstance().post(command);
    }
}
