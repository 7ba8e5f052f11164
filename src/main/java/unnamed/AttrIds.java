/*
 * Fixed array of three attribute resource ids, filled once at class load.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] attrs;

    static {
        int[] ids = new int[3];
        ids[0] = 0x7F04005B;
        ids[1] = 0x7F040089;
        ids[2] = 0x7F04020E;
        attrs = ids;
    }
}
