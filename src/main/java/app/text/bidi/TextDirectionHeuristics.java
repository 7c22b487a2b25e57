package app.text.bidi;

import direction.FirstStrongAlgorithm;

/**
 * Shared direction heuristics.
 */
public abstract class TextDirectionHeuristics {

    /**
     * Always decides that the direction is left to right.
     */
    public static final FixedDirectionHeuristic ALWAYS_LTR = new FixedDirectionHeuristic(null, false);
    /**
     * Always decides that the direction is right to left.
     */
    public static final FixedDirectionHeuristic ALWAYS_RTL = new FixedDirectionHeuristic(null, true);
    /**
     * Uses {@link FirstStrongAlgorithm}, falling back to left to right when it is undecided.
     */
    public static final FixedDirectionHeuristic FIRST_STRONG_LTR;

    /**
     * Uses {@link FirstStrongAlgorithm}, falling back to right to left when it is undecided.
     */
    public static final FixedDirectionHeuristic FIRST_STRONG_RTL;

    static {
        FirstStrongAlgorithm algorithm;
        // Both first-strong heuristics share one algorithm instance. They differ only in the
        // fallback used when no strong character decides.
        FIRST_STRONG_LTR = new FixedDirectionHeuristic(algorithm = FirstStrongAlgorithm.INSTANCE, false);
        FIRST_STRONG_RTL = new FixedDirectionHeuristic(algorithm, true);
    }
}
