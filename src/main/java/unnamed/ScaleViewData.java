/*
 * Holds what one scale mark needs: a label, an edge flag, divider and text paints, a Y translation
 * and a line length code. equals and hashCode cover all seven fields, treating null paints and
 * strings, and a line length of 0, as absent values. toString prints the line length code by name.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

public final class ScaleViewData {
    public String displayValue;
    public boolean screenEdge;
    public Paint leftDividerPaint;
    public Paint rightDividerPaint;
    public float translationY;
    public int lineLength;
    public TextPaint textPaint;

    @Override
    public final boolean equals(Object object) {

        if (object == this) {
            return true;
        } else if (object instanceof ScaleViewData) {
            ScaleViewData iData = (ScaleViewData) object;
            // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f apart, which matches
            // the floatToIntBits hashing below.
            if (Float.compare(this.translationY, iData.translationY) == 0
                    && this.screenEdge == iData.screenEdge) {
                // Each paint and the label pass only if both sides are null or the first one's
                // equals accepts the second; a null on one side only gives false.
                Paint paint = this.leftDividerPaint;
                Paint otherPaint = iData.leftDividerPaint;
                if (paint == null) {
                    if (otherPaint != null) {
                        return false;
                    }
                } else if (!paint.equals(otherPaint)) {
                    return false;
                }

                paint = this.rightDividerPaint;
                otherPaint = iData.rightDividerPaint;
                if (paint == null) {
                    if (otherPaint != null) {
                        return false;
                    }
                } else if (!paint.equals(otherPaint)) {
                    return false;
                }

                TextPaint txtPaint = this.textPaint;
                TextPaint txtPaintOther = iData.textPaint;
                if (txtPaint == null) {
                    if (txtPaintOther != null) {
                        return false;
                    }
                } else if (!txtPaint.equals(txtPaintOther)) {
                    return false;
                }

                String value = this.displayValue;
                String otherValue = iData.displayValue;
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }

                int length = this.lineLength;
                int otherLength = iData.lineLength;
                // A line length of 0 equals only 0, and any other value is compared through
                // StringUtils2.sameInt. Example: 0 against 0 is true, 0 against 2 is false.
                return (length == 0 ? otherLength != 0 : !StringUtils2.sameInt(length, otherLength)) ? false : true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {


        // Each field is folded in with the multiplier 59, starting from 59. true and false add 79
        // and 97, and a null field or a 0 line length adds 43.
        int hash = 59 + Float.floatToIntBits(translationY);
        hash = hash * 59 + (screenEdge ? 79 : 97);
        final Paint leftDivider = this.leftDividerPaint;
        hash = hash * 59 + (leftDivider == null ? 43 : leftDivider.hashCode());
        final Paint rightDivider = this.rightDividerPaint;
        hash = hash * 59 + (rightDivider == null ? 43 : rightDivider.hashCode());
        final TextPaint textPaint = this.textPaint;
        hash = hash * 59 + (textPaint == null ? 43 : textPaint.hashCode());
        final String displayValue = this.displayValue;
        hash = hash * 59 + (displayValue == null ? 43 : displayValue.hashCode());
        final int lineLength = this.lineLength;
        hash = hash * 59 + (lineLength != 0 ? StringUtils2.hashInt(lineLength) : 43);
        return hash;
    }

    @Override
    public final String toString() {
        final StringBuilder result = new StringBuilder();
        // Line length codes 1, 2 and 3 print as Long, Short and AllLine; 0 and any other value
        // print as null.
        result.append("MonitorScaleLayout.ScaleViewData(mLeftDivider=").append(this.leftDividerPaint).
                append(", mRightDivider=").append(this.rightDividerPaint).
                append(", mTextView=").append(this.textPaint).
                append(", mTranslationY=").append(this.translationY).
                append(", mDisplayValue=").append(this.displayValue).
                append(", mIsScreenEdge=").append(this.screenEdge).
                append(", mLineLength=").append(this.lineLength != 1
                                                        ? (this.lineLength != 2
                                                                ? (this.lineLength != 3
                                                                        ? "null"
                                                                        : "AllLine")
                                                                : "Short")
                                                        : "Long").
                append(")");
        return result.toString();
    }

}
