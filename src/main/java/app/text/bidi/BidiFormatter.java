/*
 * Finds the direction at the start and at the end of a text by scanning the bidi class of each
 * character while tracking embedding levels, and uses both results in unicodeWrap. unicodeWrap
 * takes the text's direction from a heuristic and wraps the text in an embedding when that
 * direction differs from the context. It also adds direction marks before the text (when flag 2 is
 * set) and after it. The two shared instances cover LTR and RTL contexts; both use flag 2 and the
 * first-strong LTR heuristic. Scanning moves a DirectionScanner's position forward directly and
 * backward through previousDirectionality.
 */
package app.text.bidi;

import android.text.SpannableStringBuilder;

/**
 * Wraps text with direction marks and embeddings so that it keeps its own direction inside a
 * context of the opposite direction.
 */
public final class BidiFormatter {

    /**
     * U+200E is the left-to-right mark and U+200F the right-to-left mark.
     */
    public static final String LRM_STRING = Character.toString('\u200E');
    public static final String RLM_STRING = Character.toString('\u200F');
    /**
     * The context directionality is RTL when true.
     */
    public final boolean isRtlContext;
    /**
     * Flags to configure the bidi formatter.
     */
    public final int flags;
    /**
     * Default text direction heuristic
     */
    public final TextDirectionHeuristicImpl defaultHeuristic;
    /**
     * The distinguished {@code BidiFormatter} instance for LTR text.
     */
    public static final BidiFormatter ltrFormatter = new BidiFormatter(
            false, 2, TextDirectionHeuristics.FIRST_STRONG_LTR);
    /**
     * The distinguished {@code BidiFormatter} instance for RTL text.
     */
    public static final BidiFormatter rtlFormatter = new BidiFormatter(
            true, 2, TextDirectionHeuristics.FIRST_STRONG_LTR);

    public BidiFormatter(
            boolean isRtlContext, int flags, TextDirectionHeuristicImpl defaultHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.defaultHeuristic = defaultHeuristic;
    }

    /**
     * Direction at the start of the text: 1 for RTL, -1 for LTR, 0 if unknown.
     */
    public static int getEntryDirectionality(CharSequence str) {
        DirectionScanner i = new DirectionScanner(str);
        i.position = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int level = 0;
        // In this forward pass, level counts the open embeddings and overrides. A strong character
        // at level 0 answers at once. Inside an embedding, the first character that is not a
        // boundary neutral records its level and stops the pass.
        while (i.position < i.length && firstNonEmptyLevel == 0) {
            CharSequence text = i.text;
            byte directionality;
            i.lastChar = text.charAt(i.position);
            // A supplementary code point moves the position by two chars, so the pass never lands
            // inside a surrogate pair.
            if (Character.isHighSurrogate(i.lastChar)) {
                int codePoint = Character.codePointAt(text, i.position);
                i.position += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                i.position++;
                char lastChar = i.lastChar;
                // Characters below U+0700 are looked up in a cache
                if (lastChar < '\u0700') {
                    // The index is valid because lastChar is below 0x700 here.
                    directionality = DirectionScanner.DIR_TYPE_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            switch (directionality) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    if (level == 0) return -1;
                    firstNonEmptyLevel = level;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (level == 0) return 1;
                    firstNonEmptyLevel = level;
                    break;
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    level++;
                    levelDirection = -1;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    level++;
                    levelDirection = 1;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    level--;
                    levelDirection = 0;
                    break;
                default:
                    // At level 0 this assigns 0, so the pass continues. Example: for " (abc" the
                    // space and parenthesis are passed over and 'a' returns -1.
                    firstNonEmptyLevel = level;
                    break;
            }
        }
        // No content was found, including for empty text.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // levelDirection holds the kind of the latest opener, or 0 after a pop. Example: RLE
        // followed by 'x' gives level 1, firstNonEmptyLevel 1 and levelDirection 1, so the result
        // is 1.
        if (levelDirection != 0) {
            return levelDirection;
        }
        // Otherwise walk back to the opener whose level equals firstNonEmptyLevel; seen backwards,
        // a PDF closes a deeper embedding, so the level rises. Example: LRE, RLE, PDF, 'x' stops
        // at level 1. Walking back, PDF raises the level to 2 and RLE lowers it to 1, then LRE
        // matches and the result is -1.
        while (i.position > 0) {
            switch (i.previousDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    if (firstNonEmptyLevel == level) return -1;
                    level--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (firstNonEmptyLevel == level) return 1;
                    level--;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    level++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Direction at the end of the text: 1 for RTL, -1 for LTR, 0 if unknown.
     */
    public static int getExitDirectionality(CharSequence str) {
        // In this backward pass, a strong character at level 0 answers at once. A PDF seen
        // backwards opens a level, and an opener seen backwards closes one. When the level of the
        // last content equals the current level, that opener's direction is the answer.
        DirectionScanner i = new DirectionScanner(str);
        int level = 0;
        int lastNonEmptyLevel = 0;
        i.position = (i.length);
        while (i.position > 0) {
            switch (i.previousDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    if (level == 0)
                        return -1;
                    // Only the content nearest the end sets lastNonEmptyLevel.
                    if (lastNonEmptyLevel == 0)
                        lastNonEmptyLevel = level;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (level == 0)
                        return 1;
                    if (lastNonEmptyLevel == 0)
                        lastNonEmptyLevel = level;
                    break;
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    // An opener at level 0 with no content after it also matches, since both
                    // values are 0. Example: text ending in LRE yields -1.
                    if (lastNonEmptyLevel == level)
                        return -1;
                    level--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    // Example: 'a', RLE, 'b', PDF. PDF raises the level to 1, 'b' sets
                    // lastNonEmptyLevel to 1, and RLE then matches, returning 1.
                    if (lastNonEmptyLevel == level)
                        return 1;
                    level--;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    level++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0)
                        lastNonEmptyLevel = level;
                    break;
            }
        }
        // The start was reached without a decision, which includes empty text.
        return 0;
    }

    /**
     * Returns a SpannableStringBuilder containing the input wrapped so that its direction is kept
     * in this formatter's context, or null for null input.
     *
     * @param str The input string.
     * @param heuristic The heuristic deciding the direction of the input.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str, TextDirectionHeuristicImpl heuristic) {
        if (str == null)
            return null;
        // The heuristic must be non-null; isRtlText throws IllegalArgumentException only for null
        // or out-of-range text, and null text has already returned.
        boolean isRtl = heuristic.isRtlText(str, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        // flag 2: add a direction mark before the text
        boolean isBidiWrappingNeeded = ((flags & 2) != 0);
        String dir;

        if (isBidiWrappingNeeded) {
            // ALWAYS_RTL and ALWAYS_LTR carry no algorithm, so they return their fixed direction
            // and textDirection equals isRtl. In an LTR context, LRM is added when the text is RTL
            // or starts RTL. In an RTL context, RLM is added when the text is LTR or starts LTR.
            boolean textDirection = (isRtl ? TextDirectionHeuristics.ALWAYS_RTL : TextDirectionHeuristics.ALWAYS_LTR)
                    .isRtlText(str, str.length());
            if (!isRtlContext && (textDirection || getEntryDirectionality(str) ==
                    1)) {
                dir = LRM_STRING;
            } else if (isRtlContext && (!textDirection || getEntryDirectionality(str) ==
                    -1)) {
                dir = RLM_STRING;
            } else {
                dir = "";
            }
            result.append(dir);
        }
        // When the text's direction differs from the context, it is wrapped in RLE (U+202B) or LRE
        // (U+202A) and closed with PDF (U+202C).
        if (isRtl != isRtlContext) {
            result.append(isRtl ? '\u202B' : '\u202A');
            result.append(str);
            result.append('\u202C');
        } else {
            result.append(str);
        }
        // The trailing mark is added whether or not flag 2 is set. Example: with ltrFormatter and
        // isRtl true, the result is LRM, RLE, text, PDF, LRM.
        boolean textDirection = (isRtl ? TextDirectionHeuristics.ALWAYS_RTL : TextDirectionHeuristics.ALWAYS_LTR)
                .isRtlText(str, str.length());
        if (!isRtlContext && (textDirection || getExitDirectionality(str) == 1)) {
            dir = LRM_STRING;
        } else if (isRtlContext && (!textDirection || getExitDirectionality(str) == -1)) {
            dir = RLM_STRING;
        } else {
            dir = "";
        }
        result.append(dir);
        return result;
    }
}
