package app.pattern;

import com.obrara.patternlib.PatternView;

/**
 * Leads a touch tracker back to its view.
 */
public final class PatternViewHandler {

    public final PatternView view;

    public PatternViewHandler(PatternView view) {
        this.view = view;
    }
}
