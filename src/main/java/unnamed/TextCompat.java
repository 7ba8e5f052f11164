/*
 * Static pass-throughs to PrecomputedText, DecimalFormatSymbols and TextView methods. Each one
 * needs an Android version that has the forwarded method. toCharSequence returns the same object,
 * since PrecomputedText is a CharSequence.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextCompat {
    public static CharSequence toCharSequence(PrecomputedText text) {
        return text;
    }

    public static String[] getDigitStringsCompat(DecimalFormatSymbols dfs) {
        return dfs.getDigitStrings();
    }

    public static PrecomputedText.Params getTextMetricsParamsCompat(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static void setFirstBaselineToTopHeightCompat(TextView textView, int firstBaselineToTopHeight) {
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }
}
