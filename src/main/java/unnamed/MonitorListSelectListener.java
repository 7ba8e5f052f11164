/*
 * Callbacks for a monitor list: a level change, a reset, and selection by index.
 */
package unnamed;

public interface MonitorListSelectListener {
    void onLevelChanged(int level);

    void onReset();

    void onSelect(int index);
}
