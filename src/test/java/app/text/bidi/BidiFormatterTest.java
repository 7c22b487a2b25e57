package app.text.bidi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidiFormatterTest {

    @Test
    public void wrapsTextOfTheOtherDirectionAndMarksIt() {
        String hebrew = "\u05E9\u05DC\u05D5\u05DD";
        assertEquals("\u200E\u202B" + hebrew + "\u202C\u200E", BidiFormatter.ltrFormatter
                .unicodeWrap(hebrew, TextDirectionHeuristics.FIRST_STRONG_LTR).toString());
        assertEquals("\u200F\u202Aabc\u202C\u200F", BidiFormatter.rtlFormatter
                .unicodeWrap("abc", TextDirectionHeuristics.FIRST_STRONG_LTR).toString());
        // Text matching the context stays bare; neutral text takes the heuristic's fallback.
        assertEquals("abc", BidiFormatter.ltrFormatter
                .unicodeWrap("abc", TextDirectionHeuristics.FIRST_STRONG_LTR).toString());
        assertEquals("\u200E\u202B123\u202C\u200E", BidiFormatter.ltrFormatter
                .unicodeWrap("123", TextDirectionHeuristics.FIRST_STRONG_RTL).toString());
    }

    @Test
    public void entryAndExitDirectionsFollowEmbeddings() {
        // RLE "1" PDF "a": the embedding decides the entry, the final Latin letter the exit.
        String text = "\u202B1\u202Ca";
        assertEquals(1, BidiFormatter.getEntryDirectionality(text));
        assertEquals(-1, BidiFormatter.getExitDirectionality(text));
        // An RTL letter outside the BMP is read as one code point from either end.
        String hebrewSurrogates = "1 \uD802\uDD00";
        assertEquals(1, BidiFormatter.getEntryDirectionality(hebrewSurrogates));
        assertEquals(1, BidiFormatter.getExitDirectionality(hebrewSurrogates));
    }
}
