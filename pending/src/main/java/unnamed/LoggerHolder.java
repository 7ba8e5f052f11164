/*
 * The static initializer requests a logger named after this class at class load and discards it.
 */
package unnamed;

public final class LoggerHolder extends BaseOperation {

    static {
        LoggerSource.getLogger(LoggerHolder.class.getName());
    }

}
