/*
 * Declares one method, a, which returns a ValueMapper2.
 */
package unnamed;

public interface dd1 {
    ValueMapper2 a();
}
