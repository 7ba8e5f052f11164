package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * The input filter of the auto snapshot name field (AssistSettingsPanel): it admits what the
 * Unicode name filter (InputPatterns.unicodePattern) admits.
 */
public final class ValueInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return InputPatterns.unicodePattern.filter(source, start, end, dest, dstart, dend);
    }
}
