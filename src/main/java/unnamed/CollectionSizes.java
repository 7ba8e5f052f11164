package unnamed;

import java.util.Collection;

/** The size to give a list built from an iterable: the collection's size, or 10 when it has none. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
