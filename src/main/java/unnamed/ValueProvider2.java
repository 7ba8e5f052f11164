/*
 * Supplies an untyped Object on demand through a single method, get, which takes no parameters.
 */
package unnamed;

public interface ValueProvider2 {
    Object get();
}
