package unnamed;

import java.util.List;

/**
 * The picker bars' value tables (the iris bar's f-number table, the focus bar's distance table).
 */
public final class DataTableUtils {

    private DataTableUtils() {
    }

    /**
     * Whether a bar whose range changed puts its limits back to the whole new range rather than
     * keeping them inside it: the bar had no range yet, or its table is another one (the limits
     * were set on values that no longer stand where they were).
     */
    public static boolean shouldResetLimits(List oldTable, long oldTop, long oldBottom, List newTable, long top, long bottom) {
        if (oldTop == oldBottom) {
            return true;
        }
        return !oldTable.equals(newTable);
    }
}
