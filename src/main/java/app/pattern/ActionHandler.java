package app.pattern;

/**
 * Told by PatternView when a two-finger gesture has changed the zoom or the rotation, so that the
 * controls showing those values follow.
 */
public interface ActionHandler {

    void onZoomChanged(float zoom);

    void onRotationChanged(float rotation);
}
