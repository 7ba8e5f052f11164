/*
 * Turns a value into text by the type code fixed at construction: 0 passes a String to
 * GainData.digitsOnly, 22 formats a Double, 23 passes an Integer to BarItem.format, and every
 * other code prints a Long.
 */
package unnamed;

import android.util.Pair;
import android.util.Size;

import java.util.List;
import java.util.Locale;
import java.util.function.Function;

public final class ValueMapper implements Function<Object, Object> {
    /** Selects which conversion {@link #apply(Object)} performs. */
    public final int type;

    public ValueMapper(final int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object object) {
        // The object must match the cast for the chosen code, or a ClassCastException is thrown.
        return switch (type) {
            case 0 -> GainData.digitsOnly((String) object);
            // Locale.US keeps the decimal point a dot on every device: 1.5 gives "x1.5" and 2.0
            // gives "x2.0".
            case 22 -> String.format(Locale.US, "x%.1f", ((Double)object));
            case 23 -> BarItem.format((Integer)object);
            default -> String.valueOf((Long)object);
        };
    }
}
