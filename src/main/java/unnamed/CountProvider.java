/*
 * Supplies one integer count; each implementation decides what is counted.
 */
package unnamed;

public interface CountProvider {
    int count();
}
