/*
 * Value wrapper for a list of display features, with list-based equality and a readable toString.
 */
package unnamed;

import java.util.List;

public final class WindowLayoutData {
    public List displayFeatures;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match; the comparison then defers to the lists' own equals.
        if (object == null || !WindowLayoutData.class.equals(object.getClass())) {
            return false;
        }
        WindowLayoutData object2 = (WindowLayoutData)object;
        return this.displayFeatures.equals(object2.displayFeatures);
    }

    @Override
    public final int hashCode() {
        return this.displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        List object = this.displayFeatures;
        // The text is built by CollectionUtil.joinToString with ", " and the WindowLayoutInfo
        // bracket strings.
        return CollectionUtil.joinToString(object, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56);
    }
}
