package c;

/**
 * A dispatcher that runs the tasks posted to it.
 */
public abstract class a_2 {
    public abstract void post(Runnable task);
}
