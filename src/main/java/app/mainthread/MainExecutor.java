/*
 * Holds one shared MainThreadExecutor, created when this class initializes.
 */
package app.mainthread;

public abstract class MainExecutor {

    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor();
}
