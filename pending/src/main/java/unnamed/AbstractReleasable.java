/*
 * Abstract base type that implements Releasable2 and adds no members of its own.
 */
package unnamed;

public abstract class AbstractReleasable
        implements Releasable2 {
}
