package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Kotlin's array and list builders in the shapes the code calls them: each member hands over to
 * kotlin.collections.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A fixed-size list view of items. */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return ArraysKt.asList(items);
    }

    public static <T> Iterable<T> asIterable(T[] items) {
        return ArraysKt.asIterable(items);
    }

    /** A read-only list of items. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return CollectionsKt.listOf(items);
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... items) {
        return SetsKt.setOf(items);
    }

    public static <T> List<T> toList(T[] items) {
        return ArraysKt.toList(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        return CollectionsKt.arrayListOf(items);
    }

    /** For an index counter that went past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
