package direction;

import app.text.bidi.DirectionAlgorithm;

/**
 * The first strongly directional character decides: 0 when it is right to left, 1 when it is
 * left to right, 2 when no such character comes first.
 */
public final class FirstStrongAlgorithm implements DirectionAlgorithm {

    public static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

    @Override
    public int checkRtl(CharSequence text, int length) {
        int result = 2;
        for (int i = 0; i < length && result == 2; i++) {
            switch (Character.getDirectionality(text.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    result = 1;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    result = 0;
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
