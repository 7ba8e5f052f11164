package unnamed;

import android.util.Pair;

/**
 * A sequence of windows, each covering a contiguous run of periods from firstPeriodIndex to
 * lastPeriodIndex. Equality and hashing compare content, not identity.
 */
public abstract class Timeline {
    public static final EmptyTimeline emptyTimeline = new EmptyTimeline();

    static {
        Integer.toString(0, Character.MAX_RADIX);
        Integer.toString(1, Character.MAX_RADIX);
        Integer.toString(2, Character.MAX_RADIX);
    }

    /**
     * @return The number of windows in the timeline.
     */
    public abstract int getWindowCount();

    /**
     * Returns the index of the first window.
     *
     * @param shuffleModeEnabled Whether shuffling of windows is enabled.
     * @return The index of the first window, or -1 if the timeline is empty.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    /**
     * Returns the index of the last window.
     *
     * @param shuffleModeEnabled Whether shuffling of windows is enabled.
     * @return The index of the last window, or -1 if the timeline is empty.
     */
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * Returns the index of the period that should be played immediately after {@code periodIndex}.
     *
     * @param periodIndex The index of a period.
     * @param period A {@link TimelinePeriod} to be used internally.
     * @param window A {@link TimelineWindow} to be used internally.
     * @param repeatMode A repeat mode.
     * @param shuffleModeEnabled Whether shuffling of windows is enabled.
     * @return The index of the period that should be played after the period with index {@code
     *     periodIndex}, or -1 if it is the last period to be played.
     */
    public final int getNextWindowIndexForRepeat(int periodIndex, TimelinePeriod period, TimelineWindow window, int repeatMode, boolean shuffleModeEnabled) {
        int windowIndex = getPeriod(periodIndex, period, /* setIds= */ false).windowIndex;
        // Only the last period of a window moves on to another window. Any earlier period is
        // followed by the next index in the same window.
        if (getWindow(windowIndex, window, 0).lastPeriodIndex == periodIndex) {
            // The period is the last in its window. Get the next window index or repeat if needed.
            int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
            if (nextWindowIndex == -1) {
                return -1;
            }
            return getWindow(nextWindowIndex, window, 0).firstPeriodIndex;
        } else {
            return periodIndex + 1;
        }
    }

    /**
     * Returns the index of the window after the window at {@code windowIndex} depending on the
     * {@code repeatMode} and whether shuffling is enabled.
     *
     * @param windowIndex Index of a window in the timeline.
     * @param repeatMode A repeat mode.
     * @param shuffleModeEnabled Whether shuffling of windows is enabled.
     * @return The index of the next window, or -1 if this is the last window.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Repeat mode 0 stops after the last window, 1 repeats the same window and 2 wraps to the
        // first. Shuffle only reaches the first and last index lookups.
        switch (repeatMode) {
            case 0:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled)
                        ? -1
                        : windowIndex + 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled)
                        ? getFirstWindowIndex(shuffleModeEnabled)
                        : windowIndex + 1;
            default:
                // Any other repeat mode goes to DebugLog.fail and, if that returns, yields window
                // 0.
                DebugLog.fail();
                return 0;
        }
    }

    /**
     * Returns the index of the window before the window at {@code windowIndex} depending on the
     * {@code repeatMode}.
     *
     * @param windowIndex Index of a window in the timeline.
     * @param repeatMode A repeat mode.
     * @return The index of the previous window, or -1 if this is the first window.
     */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode) {
        switch (repeatMode) {
            case 0:
                // Going backwards always uses the unshuffled order.
                return windowIndex == getFirstWindowIndex(false)
                        ? -1
                        : windowIndex - 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getFirstWindowIndex(false)
                        ? getLastWindowIndex(false)
                        : windowIndex - 1;
            default:
                DebugLog.fail();
                return 0;
        }
    }

    public final void getWindow(int windowIndex, TimelineWindow window) {
        getWindow(windowIndex, window, 0);
    }

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    /**
     * Populates a {@link TimelinePeriod} from the period at index {@code periodIndex}.
     *
     * @param periodIndex The index of the period in the timeline.
     * @param period The {@link TimelinePeriod} to populate.
     * @param setIds Whether the ids of the period should be populated.
     * @return The populated {@code period}.
     */
    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    /**
     * Populates a {@link TimelinePeriod} from the period with the given uid.
     *
     * @param periodUid The uid of the period.
     * @param period The {@link TimelinePeriod} to populate.
     * @return The populated {@code period}.
     */
    public TimelinePeriod getPeriodByUid(Object periodUid, TimelinePeriod period) {
        return getPeriod(getIndexOfPeriod(periodUid), period, /* setIds= */ true);
    }

    public abstract int getIndexOfPeriod(Object uid);

    /**
     * Returns the unique id of the period identified by its index in the timeline.
     *
     * @param periodIndex A period index.
     * @return The id of the period.
     */
    public abstract Object getUidOfPeriod(int periodIndex);

    /**
     * Empty means no windows, whatever getPeriodCount reports.
     */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /**
     * Same as getPeriodPositionUs without projection. getClass() throws NullPointerException when
     * no position could be resolved.
     */
    public final Pair getPeriodPosition(TimelineWindow window, TimelinePeriod period, int windowIndex, long windowPositionUs) {
        Pair periodPosition = getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0);
        periodPosition.getClass();
        return periodPosition;
    }

    public final Pair getPeriodPositionUs(TimelineWindow window, TimelinePeriod period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
        Assertions.checkIndex(windowIndex, getWindowCount());
        getWindow(windowIndex, window, defaultPositionProjectionUs);
        // This value marks an unset position. The window default is used instead, and null is
        // returned if that is also unset.
        if (windowPositionUs == -9223372036854775807L) {
            windowPositionUs = window.defaultPositionUs;
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }
        int periodIndex = window.firstPeriodIndex;
        getPeriod(periodIndex, period, false);
        // Advances to the last period that starts at or before the position, stopping early on an
        // exact start match or at the window's last period. Example: starts 0, 5000000, 9000000
        // and position 6000000 give the second period at offset 1000000.
        while (periodIndex < window.lastPeriodIndex && period.positionInWindowUs != windowPositionUs) {
            int nextPeriodIndex = periodIndex + 1;
            if (getPeriod(nextPeriodIndex, period, false).positionInWindowUs > windowPositionUs) {
                break;
            }
            periodIndex = nextPeriodIndex;
        }
        // Fetched again with ids so that uid is filled in.
        getPeriod(periodIndex, period, true);
        long periodPositionUs = windowPositionUs - period.positionInWindowUs;
        long periodDurationUs = period.durationUs;
        if (periodDurationUs != -9223372036854775807L) {
            // Clamps into the period. With duration 4000000, offset 4500000 becomes 3999999. The
            // max below lifts a negative offset to 0.
            periodPositionUs = Math.min(periodPositionUs, periodDurationUs - 1);
        }
        periodPositionUs = Math.max(0, periodPositionUs);
        Object uid = period.uid;
        // The resolved period must carry a uid, or this throws NullPointerException.
        uid.getClass();
        return Pair.create(uid, periodPositionUs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeline)) {
            return false;
        }
        Timeline other = (Timeline) obj;
        if (other.getWindowCount() != getWindowCount() || other.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        // Each side gets its own holders because getWindow and getPeriod fill the object passed
        // in. Shared holders would compare a result with itself.
        TimelineWindow window = new TimelineWindow();
        TimelinePeriod period = new TimelinePeriod();
        TimelineWindow otherWindow = new TimelineWindow();
        TimelinePeriod otherPeriod = new TimelinePeriod();
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, window, 0).equals(other.getWindow(i, otherWindow, 0))) {
                return false;
            }
        }
        for (int i = 0; i < getPeriodCount(); i++) {
            if (!getPeriod(i, period, true).equals(other.getPeriod(i, otherPeriod, true))) {
                return false;
            }
        }
        int firstWindowIndex = getFirstWindowIndex(true);
        if (firstWindowIndex != other.getFirstWindowIndex(true)) {
            return false;
        }
        int lastWindowIndex = getLastWindowIndex(true);
        if (lastWindowIndex != other.getLastWindowIndex(true)) {
            return false;
        }
        // Also requires the same shuffled traversal, walked from the first to the last window in
        // repeat mode 0.
        while (firstWindowIndex != lastWindowIndex) {
            int nextWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true);
            if (nextWindowIndex != other.getNextWindowIndex(firstWindowIndex, 0, true)) {
                return false;
            }
            firstWindowIndex = nextWindowIndex;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TimelineWindow window = new TimelineWindow();
        TimelinePeriod period = new TimelinePeriod();
        int result = 7;
        result = 31 * result + getWindowCount();
        for (int i = 0; i < getWindowCount(); i++) {
            result = 31 * result + getWindow(i, window, 0).hashCode();
        }
        result = 31 * result + getPeriodCount();
        for (int i = 0; i < getPeriodCount(); i++) {
            result = 31 * result + getPeriod(i, period, true).hashCode();
        }
        // Mixes in the shuffled order, matching equals. For an empty timeline the first index is
        // -1, so nothing is added.
        for (int i = getFirstWindowIndex(true); i != -1; i = getNextWindowIndex(i, 0, true)) {
            result = 31 * result + i;
        }
        return result;
    }
}
