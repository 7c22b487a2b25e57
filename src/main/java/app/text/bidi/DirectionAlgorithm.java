package app.text.bidi;

/**
 * Decides the direction of the first length chars of a text: 0 for right to left, 1 for left to
 * right, any other value when undecided.
 */
public interface DirectionAlgorithm {
    int checkRtl(CharSequence text, int length);
}
