package unnamed;

/**
 * A store of time windows ordered by start time (TimedEntryList): the items in effect at a time,
 * the neighbouring change times, adding a window and discarding old ones.
 */
public interface TimedEntryStore {
    ImmutableList getPeriod(long time);

    long getNextTime(long time);

    boolean add(TimeWindow window, long time);

    void clear();

    long getPreviousTime(long time);

    void discardBefore(long time);
}
