/*
 * Abstract holder of NONE, a static int set to 0 at class setup.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final int NONE;

    static {
        NONE = 0x00;
        ZeroConstants.class.getClassLoader();
    }
}
