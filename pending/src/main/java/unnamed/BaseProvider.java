/*
 * Abstract base that implements ServiceProvider and adds no members of its own.
 */
package unnamed;

public abstract class BaseProvider implements ServiceProvider {
}
