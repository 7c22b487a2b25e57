package app.dispatch;

/**
 * A dispatcher that runs the tasks posted to it.
 */
public abstract class Dispatcher {
    public abstract void post(Runnable task);
}
