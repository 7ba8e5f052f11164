/*
 * Delegates the acceptance check to the item's own matches method, given the context.
 */
package unnamed;

public abstract class ContentFilter {
    public static boolean accepts(FilterSource item, FilterItem context) {
        return item.matches(context);
    }
}
