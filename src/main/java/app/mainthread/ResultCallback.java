package app.mainthread;

/**
 * The listener MainThreadListener wraps as kind 1: it gets the task once the task reports
 * isComplete.
 */
public interface ResultCallback {

    void onResult(CompletionTask result);
}
