package unnamed;

/**
 * Maps an item to the int that ComparatorAdapter of kind 0 sorts by.
 */
public interface IntMapperAdapter {
    int mapToInt(Object item);
}
