package app.mainthread;

/**
 * An element of a task's listener queue; the queue calls it once the task is complete.
 */
public interface CompletionListener {

    void onComplete(CompletionTask future);
}
