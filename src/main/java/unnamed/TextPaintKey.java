/*
 * Wraps a TextPaint with text direction, break strategy and hyphenation frequency so that two keys
 * compare by the paint's text-layout attributes rather than by paint identity. equals checks each
 * attribute in turn, hashCode hashes most of the same ones, and toString prints them in braces.
 * The paint must be set on both keys before any of these run, since each method dereferences it.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.LocaleList;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextPaintKey {
    /**
     * Compared by reference in equals, not with equals.
     */
    public TextDirectionHeuristic textDirection;
    public int hyphenationFrequency;
    public TextPaint paint;
    public int breakStrategy;

    @Override
    public final boolean equals(Object object2) {
        // The same instance is equal without touching the paint.
        if (object2 == this) {
            return true;
        }
        if (!(object2 instanceof TextPaintKey)) {
            return false;
        }
        object2 = (TextPaintKey)object2;
        TextPaint textPaint = this.paint;
        // breakStrategy and hyphenationFrequency are compared first, as plain ints.
        int n = this.breakStrategy;
        int n2 = ((TextPaintKey)object2).breakStrategy;
        TextPaint textPaint2 = ((TextPaintKey)object2).paint;
        // Floats compare with ==, so 0.0 matches -0.0 and NaN matches nothing; TextUtils.equals
        // lets two null feature settings match; a null typeface matches only a null typeface.
        return n == n2 && this.hyphenationFrequency == ((TextPaintKey)object2).hyphenationFrequency && textPaint.getTextSize() == textPaint2.getTextSize() && textPaint.getTextScaleX() == textPaint2.getTextScaleX() && textPaint.getTextSkewX() == textPaint2.getTextSkewX() && textPaint.getLetterSpacing() == textPaint2.getLetterSpacing() && textPaint.isElegantTextHeight() == textPaint2.isElegantTextHeight() && TextUtils.equals((CharSequence)textPaint.getFontFeatureSettings(), (CharSequence)textPaint2.getFontFeatureSettings()) && textPaint.getFlags() == textPaint2.getFlags() && textPaint.getTextLocales().equals(textPaint2.getTextLocales()) && (textPaint.getTypeface() != null ? textPaint.getTypeface().equals(textPaint2.getTypeface()) : textPaint2.getTypeface() == null) && this.textDirection == ((TextPaintKey)object2).textDirection;
    }

    @Override
    public final int hashCode() {
        // Hashes the attributes equals compares except font feature settings, with primitives
        // boxed by Objects.hash; leaving one out can only add collisions.
        TextPaint textPaint = this.paint;
        float textSize = textPaint.getTextSize();
        float textScaleX = textPaint.getTextScaleX();
        float textSkewX = textPaint.getTextSkewX();
        float letterSpacing = textPaint.getLetterSpacing();
        int flags = textPaint.getFlags();
        LocaleList localeList = textPaint.getTextLocales();
        Typeface typeface = textPaint.getTypeface();
        boolean elegantTextHeight = textPaint.isElegantTextHeight();
        TextDirectionHeuristic textDirectionHeuristic = this.textDirection;
        int breakStrategy = this.breakStrategy;
        int hyphenationFrequency = this.hyphenationFrequency;
        return Objects.hash(textSize, textScaleX, textSkewX, letterSpacing, flags, localeList, typeface, elegantTextHeight, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
    }

    @Override
    public final String toString() {
        TextPaint textPaint = this.paint;
        StringBuilder stringBuilder = new StringBuilder("textSize=");
        stringBuilder.append(textPaint.getTextSize());
        stringBuilder.append(", textScaleX=");
        stringBuilder.append(textPaint.getTextScaleX());
        stringBuilder.append(", textSkewX=");
        stringBuilder.append(textPaint.getTextSkewX());
        stringBuilder.append(", letterSpacing=");
        stringBuilder.append(textPaint.getLetterSpacing());
        stringBuilder.append(", elegantTextHeight=");
        stringBuilder.append(textPaint.isElegantTextHeight());
        stringBuilder.append(", textLocale=");
        stringBuilder.append(textPaint.getTextLocales());
        stringBuilder.append(", typeface=");
        stringBuilder.append(textPaint.getTypeface());
        // Variation settings appear here although equals and hashCode ignore them.
        stringBuilder.append(", variationSettings=");
        stringBuilder.append(textPaint.getFontVariationSettings());
        stringBuilder.append(", textDir=");
        stringBuilder.append(this.textDirection);
        stringBuilder.append(", breakStrategy=");
        stringBuilder.append(this.breakStrategy);
        stringBuilder.append(", hyphenationFrequency=");
        stringBuilder.append(this.hyphenationFrequency);
        String string = stringBuilder.toString();
        // A result looks like {textSize=14.0, textScaleX=1.0, ...}, all on one line.
        return "{" + string + "}";
    }
}
