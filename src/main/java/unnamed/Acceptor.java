/*
 * Single-method callback that consumes an object and returns nothing.
 */
package unnamed;

public interface Acceptor
{
    void accept(final Object value);
}
