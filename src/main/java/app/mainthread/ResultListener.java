package app.mainthread;

/**
 * Callback for a CompletionTask; MainThreadListener wraps it as kind 0.
 */
public interface ResultListener {

    void onResult(CompletionTask result);
}
