/*
 * A MediaInputBuffer that also carries a long timestamp, passing mode straight through.
 */
package unnamed;

public class TimedEntry extends MediaInputBuffer {
    public long timestamp;

    public TimedEntry(int mode) {
        super(mode);
    }

}
