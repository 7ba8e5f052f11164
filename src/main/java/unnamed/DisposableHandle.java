/*
 * Single-method interface whose execute() runs an action taking no arguments and returning
 * nothing.
 */
package unnamed;

public interface DisposableHandle {
    void execute();
}
