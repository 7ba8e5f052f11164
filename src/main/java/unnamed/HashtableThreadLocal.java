/*
 * Inheritable thread-local that gives each child thread a shallow clone of the parent's Hashtable,
 * so neither table's entries change with the other's.
 */
package unnamed;

import java.util.Hashtable;

public final class HashtableThreadLocal extends InheritableThreadLocal {
    @Override
    public final Object childValue(Object parentValue) {
        Hashtable hashtable = (Hashtable) parentValue;

        // A parent with no table gives the child null.
        if (hashtable != null) {
            return hashtable.clone();
        }
        return null;
    }
}
