package app.gesture;

import app.geometry.Vector2;
import app.pattern.PatternViewHandler;

/**
 * The two finger positions of a gesture: where the last step began (start) and where it is now
 * (current).
 */
public final class TouchGestureTracker {

    public final PatternViewHandler handler;

    public Vector2 startA;
    public Vector2 startB;
    public Vector2 currentA;
    public Vector2 currentB;

    public TouchGestureTracker(PatternViewHandler handler) {
        this.handler = handler;
    }
}
