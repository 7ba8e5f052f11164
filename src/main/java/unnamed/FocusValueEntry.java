package unnamed;

/**
 * One ND filter stop of NdFilterData.values: its value and the label the ND picker bar's scale
 * shows at it. MonitorFragment picks the entry nearest a requested position by its value.
 */
public final class FocusValueEntry {
    public long value;
    public String label;
}
