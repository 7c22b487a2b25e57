package app.pattern;

/**
 * PatternView's listener: the main screen's actions, which its pinch and twist reach to keep the
 * showing slider and dial in step.
 */
public interface ActionHandler {
}
