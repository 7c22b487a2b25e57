package app.mainthread;

/**
 * Callback for a PendingResult; MainThreadListener wraps it as kind 0.
 */
public interface ResultListener {

    void onResult(PendingResult result);
}
