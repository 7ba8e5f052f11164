/*
 * Interface for objects that hand out their Annotations through a single getter.
 */
package unnamed;

public interface Annotated {
    Annotations getAnnotations();
}
