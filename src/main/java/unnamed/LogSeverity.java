/*
 * Three severities; count() returns their fixed codes 0, 1 and 2.
 */
package unnamed;

public enum LogSeverity implements CountProvider {
    WARNING(0),
    ERROR(1),
    HIDDEN(2);

    public final int code;

    LogSeverity(int code) {
        this.code = code;
    }

    @Override
    public final int count() {
        return code;
    }
}
