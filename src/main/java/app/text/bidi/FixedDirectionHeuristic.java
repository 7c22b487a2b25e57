/*
 * Heuristic whose fallback direction is fixed: it passes the algorithm to the base class as data
 * with type 0, and defaultDirection returns rtl.
 */
package app.text.bidi;

import direction.FirstStrongAlgorithm;

public final class FixedDirectionHeuristic extends TextDirectionHeuristicImpl {
    public final boolean rtl;

    public FixedDirectionHeuristic(FirstStrongAlgorithm context, boolean rtl) {
        super(0, context);
        this.rtl = rtl;
    }

    @Override
    public final boolean defaultDirection() {
        return rtl;
    }

    @Override
    public void apply(String str) {
        throw new UnsupportedOperationException();
    }
}
