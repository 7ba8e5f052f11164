/*
 * Receives error and warning messages as plain strings, one method for each.
 */
package unnamed;

public interface LogSink {
    void logError(String message);

    void logWarning(String message);
}
