/*
 * Predicate over arbitrary objects: apply returns true for the objects the filter accepts.
 */
package unnamed;

public interface ObjectFilter {
    boolean apply(Object object);
}
