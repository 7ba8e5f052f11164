package unnamed;

import java.util.regex.Pattern;

/**
 * One class in two roles. Built without arguments it is a mutable cell: value holds whatever its
 * user last stored (the audio meter's level handed to the UI thread, the last value a flow
 * forwarded). Built from a pattern it is a compiled regular expression (TextPatterns, the
 * operator name rules), whose text is what toString gives.
 */
public final class RuleSpec {
    public Object value;
    public final Pattern nativePattern;

    public RuleSpec() {
        this.nativePattern = null;
    }

    public RuleSpec(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    @Override
    public String toString() {
        return nativePattern != null ? nativePattern.toString() : String.valueOf(value);
    }
}
