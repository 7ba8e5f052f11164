package unnamed;

/**
 * One selectable ND filter value of NdFilterData.values; MonitorFragment picks the entry nearest a
 * requested position by its value.
 */
public final class FocusValueEntry {
    public long value;
}
