/*
 * Shared single instance of a FileSizeChecker subtype that adds no members of its own.
 */
package unnamed;

public final class SingletonHolder
extends FileSizeChecker {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
