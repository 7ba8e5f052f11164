/*
 * Outcome categories for an operation: no error, unknown failure, timeout or failed command.
 */
package unnamed;

public enum ErrorKind {
    None,
    Unknown,
    TimeOut,
    CommandFailure;
}
