/*
 * Holds the inputs that text measurement depends on: a paint, a direction heuristic, a line break
 * strategy and a hyphenation frequency. Equality and hashing are defined over these so two
 * parameter sets can be compared. Which paint properties take part depends on the API level,
 * following what the platform exposes at each level. An instance can be built from platform
 * PrecomputedText.Params or from the four values directly.
 */
package app.text.bidi;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

/**
 * Text paint and layout parameters used to measure text.
 */
public final class TextPaintParams {
    /**
     * PrecomputedText.Params exists only from API 28, so this constructor is usable only there; it
     * copies the four values out of the params.
     */
    public TextPaintParams(PrecomputedText.Params params) {
        textPaint = params.getTextPaint();
        direction = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }


    /**
     *
     * @param textPaint the text paint parameters
     * @param direction the text direction
     * @param breakStrategy text layout line break configuration, if applicable
     * @param hyphenationFrequency text layout hyphenation configuration, if applicable
     */
    public TextPaintParams(TextPaint textPaint,
                           TextDirectionHeuristic direction,
                           int breakStrategy,
                           int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(direction)
                    .build();
        }
        // The paint is held by reference, so later changes to it change what equals, hashCode and
        // toString see.
        this.textPaint = textPaint;
        this.direction = direction;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /** Paint info required for text measurement. */
    public final TextPaint textPaint;
    /** The text direction heuristic (e.g. ltr or rtl) for calculating text direction. */
    public final TextDirectionHeuristic direction;
    /**
     * The break strategy for break point for words.
     */
    public final int breakStrategy;
    /**
     * The hyphenation frequency for automatic hyphenation.
     */
    public final int hyphenationFrequency;

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextPaintParams)) return false;
        final TextPaintParams other = (TextPaintParams) o;
        // Break strategy and hyphenation frequency are compared only from API 23; below that, two
        // params that differ only in these are equal. Text size, scale and skew are compared as
        // exact floats.
        return (Build.VERSION.SDK_INT < 23 || (
                        breakStrategy == other.breakStrategy && hyphenationFrequency == other
                                .hyphenationFrequency))
                && textPaint.getTextSize() == other.textPaint.getTextSize()
                && textPaint.getTextScaleX() == other.textPaint.getTextScaleX()
                && textPaint.getTextSkewX() == other.textPaint.getTextSkewX()
                && (Build.VERSION.SDK_INT < 21 || (
                        textPaint.getLetterSpacing() == other.textPaint
                                .getLetterSpacing() &&
                        TextUtils.equals(
                                textPaint.getFontFeatureSettings(),
                                other.textPaint.getFontFeatureSettings()) &&
                        textPaint.isElegantTextHeight() == other.textPaint.isElegantTextHeight()))
                && textPaint.getFlags() == other.textPaint.getFlags()
                && (Build.VERSION.SDK_INT >= 24 ? ObjectsCompat.equals(
                        other.textPaint.getTextLocales(),
                        textPaint.getTextLocales()) : Build.VERSION.SDK_INT < 17 || textPaint
                        .getTextLocale()
                        .equals(other
                                .textPaint
                                .getTextLocale()))
                && (textPaint.getTypeface() == null ? other.textPaint.getTypeface()
                        == null : textPaint.getTypeface().equals(other.textPaint.getTypeface()))
                && (Build.VERSION.SDK_INT < 18 || this.direction == other.direction);
    }

    @Override
    public final int hashCode() {
        // Each branch hashes the paint properties available at that level plus direction, break
        // strategy and hyphenation frequency. API 24 and up use the locale list, 17 to 23 the
        // single locale, and below 17 no locale. Letter spacing and elegant text height are
        // included from API 21.
        if (Build.VERSION.SDK_INT >= 24) return ObjectsCompat.hash(
                textPaint.getTextSize(),
                textPaint.getTextScaleX(),
                textPaint.getTextSkewX(),
                textPaint.getLetterSpacing(),
                textPaint.getFlags(),
                textPaint.getTextLocales(),
                textPaint.getTypeface(),
                textPaint.isElegantTextHeight(),
                direction,
                breakStrategy,
                hyphenationFrequency);
        else if (Build.VERSION.SDK_INT >= 21) return ObjectsCompat.hash(
                textPaint.getTextSize(),
                textPaint.getTextScaleX(),
                textPaint.getTextSkewX(),
                textPaint.getLetterSpacing(),
                textPaint.getFlags(),
                textPaint.getTextLocale(),
                textPaint.getTypeface(),
                textPaint.isElegantTextHeight(),
                direction,
                breakStrategy,
                hyphenationFrequency);
        else if (Build.VERSION.SDK_INT >= 18) return ObjectsCompat.hash(
                textPaint.getTextSize(),
                textPaint.getTextScaleX(),
                textPaint.getTextSkewX(),
                textPaint.getFlags(),
                textPaint.getTextLocale(),
                textPaint.getTypeface(),
                direction,
                breakStrategy,
                hyphenationFrequency);
        else if (Build.VERSION.SDK_INT >= 17) return ObjectsCompat.hash(
                textPaint.getTextSize(),
                textPaint.getTextScaleX(),
                textPaint.getTextSkewX(),
                textPaint.getFlags(),
                textPaint.getTextLocale(),
                textPaint.getTypeface(),
                direction,
                breakStrategy,
                hyphenationFrequency);
        else return ObjectsCompat.hash(
                    textPaint.getTextSize(),
                    textPaint.getTextScaleX(),
                    textPaint.getTextSkewX(),
                    textPaint.getFlags(),
                    textPaint.getTypeface(),
                    direction,
                    breakStrategy,
                    hyphenationFrequency);
    }

    @Override
    public final String toString() {
        // Produces a readable dump in braces. Font variation settings are printed from API 26 even
        // though equals does not compare them.
        StringBuilder d = new StringBuilder("{");
        d.append("textSize=" + textPaint.getTextSize());
        d.append(", textScaleX=" + textPaint.getTextScaleX());
        d.append(", textSkewX=" + textPaint.getTextSkewX());
        if (Build.VERSION.SDK_INT >= 21) {
            d.append(", letterSpacing=" + textPaint.getLetterSpacing());
            d.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        }
        if (Build.VERSION.SDK_INT >= 24) d.append(
                ", textLocale=" + textPaint.getTextLocales());
        else if (Build.VERSION.SDK_INT >= 17) d.append(
                ", textLocale=" + textPaint.getTextLocale());
        d.append(", typeface=" + textPaint.getTypeface());
        if (Build.VERSION.SDK_INT >= 26) d.append(", variationSettings=" + textPaint
                .getFontVariationSettings());
        d.append(", textDir=" + direction);
        d.append(", breakStrategy=" + breakStrategy);
        d.append(", hyphenationFrequency=" + hyphenationFrequency);
        d.append("}");
        return d.toString();
    }
}
