/*
 * Callback with one method, accept, that takes a boxed Boolean value.
 */
package unnamed;

public interface BooleanCallback {
    void accept(Boolean value);
}
