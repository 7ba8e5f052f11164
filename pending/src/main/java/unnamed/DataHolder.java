/*
 * Extends FileSizeChecker with a single public, mutable ClassResult field named data.
 */
package unnamed;

public final class DataHolder extends FileSizeChecker {
    public ClassResult data;
}
