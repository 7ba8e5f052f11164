package unnamed;

import java.util.Map;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument compare function, chosen by kind, that ComparatorAdapter turns into a
 * Comparator. Kind 2 orders map entries by their values (RegionUtils sorts countries by display
 * name this way).
 */
public final class ComparatorFunction implements Function2 {
    public final int kind;

    public ComparatorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ComparisonsKt.compareValues(
                (Comparable) ((Map.Entry) first).getValue(), (Comparable) ((Map.Entry) second).getValue());
    }
}
