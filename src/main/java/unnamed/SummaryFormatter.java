package unnamed;

import androidx.preference.Preference;

/**
 * Implemented by classes that can create Preference summaries
 */
public interface SummaryFormatter {

    /**
     * Returns the summary text for the given preference.
     */
    CharSequence formatSummary(Preference preference);
}
