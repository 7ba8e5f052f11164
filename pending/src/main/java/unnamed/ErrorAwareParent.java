/*
 * A disposable handle that exposes its Job2 parent and takes failures.
 */
package unnamed;

public interface ErrorAwareParent extends DisposableHandle {
    Job2 getParent();

    boolean handleFailure(Throwable t);
}
