package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's collection functions in the shapes the code calls them: each member hands over to
 * kotlin.collections. joinToString and joinWith take the separator, prefix and postfix (null
 * means the default: ", " and empty texts) and an optional transform; mask is the caller's
 * default-argument mask and is not needed here.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toReadOnlyList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    /** A copy that later changes of items do not reach. */
    public static <T> List<T> snapshot(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> Set<T> toMutableSet(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    /** The elements of first, then those of second that are not in it yet, in order. */
    public static <T> LinkedHashSet<T> union(Iterable<? extends T> first, Iterable<? extends T> second) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T item : first) {
            set.add(item);
        }
        for (T item : second) {
            set.add(item);
        }
        return set;
    }

    /** first followed by second. */
    public static <T> ArrayList<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> list = new ArrayList<>(first);
        for (T item : second) {
            list.add(item);
        }
        return list;
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        return concat(first, second);
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> first, T element) {
        ArrayList<T> list = new ArrayList<>(first);
        list.add(element);
        return list;
    }

    public static <T, R> List<Pair<T, R>> zip(Iterable<? extends T> first, Iterable<? extends R> second) {
        return CollectionsKt.zip(first, second);
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    /** The element at index, or null when index is outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> T single(Iterable<? extends T> items) {
        return CollectionsKt.single(items);
    }

    public static <T> T getSingle(Iterable<? extends T> items) {
        return CollectionsKt.single(items);
    }

    public static <T> T singleOrNull(List<? extends T> list) {
        return CollectionsKt.singleOrNull(list);
    }

    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static <T> String joinWith(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
