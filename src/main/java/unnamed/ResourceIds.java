package unnamed;

/**
 * Fixed groups of resource ids, used exactly as listed here.
 */
public abstract class ResourceIds {
    public static final int[] IDS_A;
    public static final int[] IDS_B;
    public static final int[] IDS_C;

    static {
        IDS_A = new int[]{2130969303, 2130969304, 2130969306, 2130969309};
        IDS_B = new int[]{2130969305, 2130969307, 2130969310, 2130969311, 2130969312};
        IDS_C = new int[]{2130969308};
    }

}
