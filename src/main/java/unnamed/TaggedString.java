/*
 * Wraps a nullable string. Equality and hash follow that string through Objects, so two instances
 * with null text are equal.
 */
package unnamed;

import java.util.Objects;

public final class TaggedString {
    public String text;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TaggedString) {
            return Objects.equals(this.text, ((TaggedString) obj).text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.text);
    }

    @Override
    public final String toString() {
        String[] names;
        String value = this.text;
        Object[] values = {value};
        // Names come from splitting a fixed spec on ';'. "a" yields one name, paired by index with
        // the single value, so text "x" prints TaggedString[a=x] and null text prints
        // TaggedString[a=null].
        if ("a".length() == 0) {
            names = new String[0];
        } else {
            names = "a".split(";");
        }
        StringBuilder result = new StringBuilder();
        result.append(TaggedString.class.getSimpleName());
        result.append("[");
        for (int i = 0; i < names.length; i++) {
            result.append(names[i]).append("=").append(values[i]);
            if (i != names.length - 1) {
                result.append(", ");
            }
        }
        result.append("]");
        return result.toString();
    }
}
