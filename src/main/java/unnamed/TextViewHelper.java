/*
 * Static pass-throughs to TextView's line-break, hyphenation and compound drawable tint accessors.
 * Each one forwards its argument unchanged and returns the TextView's own result. None of them
 * checks its input, so a null TextView throws NullPointerException at the call.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.TextView;

public abstract class TextViewHelper {

    public static int getHyphenationFrequency(TextView textView) {
        return textView.getHyphenationFrequency();
    }

    public static void setBreakStrategy(TextView textView, int i) {
        // The int is passed straight through and is expected to be one of the
        // Layout.BREAK_STRATEGY constants.
        textView.setBreakStrategy(i);
    }

    public static void setHyphenationFrequency(TextView textView, int i) {
        // The int is expected to be one of the Layout.HYPHENATION_FREQUENCY constants.
        textView.setHyphenationFrequency(i);
    }

    public static ColorStateList getCompoundDrawableTintList(TextView textView) {
        return textView.getCompoundDrawableTintList();
    }

    public static void setCompoundDrawableTintList(TextView textView, ColorStateList colorStateList) {
        textView.setCompoundDrawableTintList(colorStateList);
    }

    public static PorterDuff.Mode getCompoundDrawableTintMode(TextView textView) {
        return textView.getCompoundDrawableTintMode();
    }

    public static void setCompoundDrawableTintMode(TextView textView, PorterDuff.Mode mode) {
        textView.setCompoundDrawableTintMode(mode);
    }

    public static int getBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }
}
