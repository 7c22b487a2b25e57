package androidx.activity.result;

/**
 * Stand-in for activity 1.2's ActivityResultCallback (the pinned activity 1.1.0 has no
 * androidx.activity.result package): receives the parsed result of a launch.
 */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
