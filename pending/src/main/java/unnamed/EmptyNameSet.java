/*
 * An annotation container that never holds anything: iteration yields no elements, findAnnotation
 * returns null, isEmpty is true and the text form is "EMPTY".
 */
package unnamed;

import java.util.Iterator;

public final class EmptyNameSet implements AnnotationContainer {

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        // Delegates to the shared Checks helper with this container instead of answering false
        // directly.
        return Checks.hasAnnotation(this, fqName);
    }

    @Override
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }

    @Override
    public final ServiceLocator findAnnotation(FqName fqName) {
        return null;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
}
