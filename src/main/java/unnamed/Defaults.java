/*
 * Exposes the shared SharedBufferHolder instance as a default constant.
 */
package unnamed;

public interface Defaults {
    SharedBufferHolder DEFAULT_VALUE = SharedBufferHolder.INSTANCE;
}
