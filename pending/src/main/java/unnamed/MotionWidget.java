/*
 * Declares a widget that reports a count, exposes and replaces its item collection, and makes
 * copies, either plain or with a new class result, attributes and cache type.
 */
package unnamed;

import java.util.Collection;

public interface MotionWidget extends WidgetBase, ItemProvider {

    int getCount();

    MotionWidget copyWith(ClassResult classResult, Attributes annotations, CacheType cacheType);

    MotionWidget copy();

    void setItems(Collection collection2);

    @Override
    Collection getItems();
}
