/*
 * Holds a shared singleton instance and one static VibrationAndNetUtils, built with argument 14,
 * as pool.
 */
package unnamed;

public final class SharedBufferHolder {
    public static final SharedBufferHolder INSTANCE;
    public static final VibrationAndNetUtils pool;

    static {
        INSTANCE=new SharedBufferHolder();
        pool=new VibrationAndNetUtils(14);
    }
}
