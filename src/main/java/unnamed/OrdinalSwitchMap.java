/*
 * Lookup table indexed by ordinal over StringUtils2.values(4): index 3 maps to case 1, and every
 * other index maps to 0.
 */
package unnamed;

public abstract class OrdinalSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[StringUtils2.values(4).length];
        try {
            map[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        SWITCH_MAP = map;
    }
}
