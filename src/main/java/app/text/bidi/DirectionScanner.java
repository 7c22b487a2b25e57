package app.text.bidi;

/**
 * Reads the bidi direction of the characters of a text, one at a time, from a position that the
 * caller moves.
 */
public final class DirectionScanner {

    /**
     * Directionality of every char below U+0700, looked up once.
     */
    public static final byte[] DIR_TYPE_CACHE = new byte[0x700];

    static {
        for (int i = 0; i < DIR_TYPE_CACHE.length; i++) {
            DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int position;
    public char lastChar;

    public DirectionScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /**
     * Steps back over the character before the position (a whole surrogate pair counts as one)
     * and returns its directionality.
     */
    public byte previousDirectionality() {
        lastChar = text.charAt(position - 1);
        if (Character.isLowSurrogate(lastChar)) {
            int codePoint = Character.codePointBefore(text, position);
            position -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        position--;
        return lastChar < DIR_TYPE_CACHE.length ? DIR_TYPE_CACHE[lastChar]
                : Character.getDirectionality(lastChar);
    }
}
