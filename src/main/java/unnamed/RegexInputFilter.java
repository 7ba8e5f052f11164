/*
 * Rejects typed or pasted text unless it fully matches every pattern.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class RegexInputFilter implements InputFilter {
    public final String[] patterns;

    public RegexInputFilter(String... patterns) {
        this.patterns = patterns;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final String sourceText = source.toString();
        final Logger3 logger = ByteStrings.logger;
        boolean isValid = true;
        // String.matches needs a whole-string match. The loop stops at the first failure, and with
        // no patterns all input passes.
        for (final String pattern : this.patterns) {
            isValid = sourceText.matches(pattern);
            if (!isValid) {
                break;
            }
        }
        // Returning source keeps the insertion, and an empty string drops it. Only the inserted
        // text is checked, not the text already in dest.
        return isValid ? source : "";
    }
}
