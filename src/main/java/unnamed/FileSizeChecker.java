package unnamed;

/**
 * Index and element checks of the read-only lists: each throws the usual exception when its
 * condition does not hold.
 */
public final class FileSizeChecker {

    private FileSizeChecker() {
    }

    /**
     * Every one of the first length elements must be non-null.
     */
    public static Object[] checkNoNulls(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }

    /**
     * An element index lies in [0, size).
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /**
     * A position lies in [0, size]: size itself is the position after the last element.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + "]");
        }
        return index;
    }

    /**
     * start and end are positions in [0, size] with start not after end.
     */
    public static void checkRangeIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") must lie in [0, " + size + "]");
        }
    }
}
