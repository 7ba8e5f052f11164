/*
 * Presents several child timelines as one. Offset arrays built once in the constructor map
 * combined window and period indices to a child plus a child-local index. Each lookup finds the
 * owning child from those offsets, delegates to it, and shifts the child's answer back into
 * combined index space. Combined period uids are Pairs of a child uid and that child's period uid,
 * and uidToIndex turns the first half back into a child index. Moving across child boundaries
 * follows either list order or the shuffleOrder permutation, passing over children with no
 * windows.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Timeline for concatenating one or more {@link Timeline timelines}.
 */
public final class ConcatenatedTimeline extends Timeline {

    /**
     * Taken from the length of shuffleOrder.mapping rather than from children; it bounds the
     * unshuffled walks in getNextChildIndex and getLastWindowIndex.
     */
    public final int childCount;
    public final Timeline[] children;
    /**
     * Exclusive prefix sums of child period counts: entry i is the number of periods in children
     * before i, so children with 2, 0 and 3 periods give {0, 2, 2}.
     */
    public final int[] periodOffsets;
    /**
     * Same prefix sums for window counts; local window j of child i is combined window
     * windowOffsets[i] + j.
     */
    public final int[] windowOffsets;
    public final Object[] childUids;
    /**
     * Maps each child uid to its index; if two children share a uid, the later put overwrites the
     * earlier index.
     */
    public final HashMap uidToIndex;
    public final int windowCount;
    public final int periodCount;
    /**
     * mapping[p] is the child at shuffled position p and inverseMapping[c] is the position of
     * child c, as getNextChildIndex and getPreviousChildIndex use them.
     */
    public final Permutation shuffleOrder;

    public static final int DEFAULT_INDEX = 0;

    /**
     * @see #ConcatenatedTimeline(Timeline[], Object[], Permutation)
     */
    public ConcatenatedTimeline(ArrayList<TimelineEntry> timelineEntries, Permutation shuffleOrder) {
        // Both helpers walk the list in the same order, so the timeline and uid of entry i land at
        // the same index i.
        this(timelinesOf(timelineEntries), uidsOf(timelineEntries), shuffleOrder);
    }

    private static Timeline[] timelinesOf(ArrayList<TimelineEntry> timelineEntries) {
        Timeline[] timelines = new Timeline[timelineEntries.size()];
        int index = DEFAULT_INDEX;
        for (TimelineEntry entry : timelineEntries) {
            timelines[index] = entry.getTimeline();
            index++;
        }
        return timelines;
    }

    private static Object[] uidsOf(ArrayList<TimelineEntry> timelineEntries) {
        Object[] uids = new Object[timelineEntries.size()];
        int index = DEFAULT_INDEX;
        for (TimelineEntry entry : timelineEntries) {
            uids[index] = entry.getUid();
            index++;
        }
        return uids;
    }

    /**
     * Keeps references to the given children and childUids arrays rather than copying them;
     * childUids needs at least as many entries as children.
     */
    public ConcatenatedTimeline(Timeline[] children, Object[] childUids, Permutation shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.mapping.length;
        int childCount = children.length;

        this.children = children;
        this.periodOffsets = new int[childCount];
        this.windowOffsets = new int[childCount];
        this.childUids = childUids;
        uidToIndex = new HashMap();

        int windowCount = 0;
        int periodCount = 0;

        int index = 0;
        for (Timeline child : children) {
            this.children[index] = child;
            this.windowOffsets[index] = windowCount;
            this.periodOffsets[index] = periodCount;
            windowCount += child.getWindowCount();
            periodCount += this.children[index].getPeriodCount();
            uidToIndex.put(childUids[index], index);
            index++;
        }
        this.windowCount = windowCount;
        this.periodCount = periodCount;
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    public int getPeriodCount() {
        return periodCount;
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        int childIndex = Util.binarySearchFloor(
                windowOffsets, windowIndex + 1, false, false);
        // Subtracting the child's first combined index gives the local index; with windowOffsets
        // {0, 3} and windowIndex 4, child 1 is asked about its window 1.
        int firstWindowIndexInChild = windowOffsets[childIndex];
        // repeat mode 2 (repeat all) is handled here; children are queried with mode 0 instead
        int nextWindowIndexInChild = children[childIndex].getNextWindowIndex(
                windowIndex - firstWindowIndexInChild, repeatMode != 2 ? repeatMode
                : 0, shuffle);
        // A -1 from the child means it has no next window of its own, so the search moves on to
        // later children.
        if (nextWindowIndexInChild != -1) {
            return firstWindowIndexInChild + nextWindowIndexInChild;
        }
        int nextChildIndex = getNextChildIndex(childIndex, shuffle);
        // Empty children have no first window, so they are passed over until a nonempty one is
        // found or the end gives -1.
        while (nextChildIndex != -1 && children[nextChildIndex].isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffle);
        }
        if (nextChildIndex != -1) {
            int step = windowOffsets[nextChildIndex];
            return step + children[nextChildIndex].getFirstWindowIndex(shuffle);
        }
        // Only repeat mode 2 wraps from the end of the last child back to the combined first
        // window; other modes return -1 there.
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffle);
        }
        return -1;
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode) {
        int childIndex = Util.binarySearchFloor(
                windowOffsets, windowIndex + 1, false, false);
        int subIndex = windowOffsets[childIndex];
        // Repeat mode 2 becomes 0 for the child, as in getNextWindowIndex, so wrapping happens
        // across the whole concatenation rather than inside one child.
        int idx = children[childIndex].getPreviousWindowIndex(
                windowIndex - subIndex, repeatMode == 2 ? 0
                : repeatMode);
        if (idx != -1) {
            int adjusted = subIndex + idx;
            return adjusted;
        }
        // Earlier children are walked in list order and asked for their last unshuffled window, so
        // this method never consults shuffleOrder.
        int prevChildIndex = getPreviousChildIndex(childIndex, false);
        while (prevChildIndex != -1 && children[prevChildIndex].isEmpty()) {
            prevChildIndex = getPreviousChildIndex(prevChildIndex, false);
        }
        if (prevChildIndex != -1) {
            int offsetAt = windowOffsets[prevChildIndex];
            return offsetAt + children[prevChildIndex].getLastWindowIndex(false);
        }
        if (repeatMode == 2) {
            return getLastWindowIndex(false);
        }
        return -1;
    }

    @Override
    public int getFirstWindowIndex(boolean shuffle) {
        if (childCount != 0) {
            int firstChildIndex = shuffle ? shuffleOrder.mapping.length > 0 ? shuffleOrder.mapping[0] : -1
                    : DEFAULT_INDEX;
            // Starting from the first child in list or shuffled order, empty children are skipped;
            // if every one is empty, getNextChildIndex eventually returns -1 and so does this
            // method.
            while (children[firstChildIndex].isEmpty()) {
                firstChildIndex = getNextChildIndex(firstChildIndex, shuffle);
                if (firstChildIndex == -1) {
                    return -1;
                }
            }
            return windowOffsets[firstChildIndex]
                    + children[firstChildIndex].getFirstWindowIndex(shuffle);
        } else {
            return -1;
        }
    }

    @Override
    public int getLastWindowIndex(boolean shuffle) {
        if (childCount != 0) {
            int lastChildIndex = shuffle ? shuffleOrder.mapping.length > 0 ? shuffleOrder.mapping[shuffleOrder.mapping.length - 1]
                    : -1
                    : childCount - 1;
            // Mirrors getFirstWindowIndex from the other end: empty children are skipped
            // backwards, and -1 results when none has a window.
            while (children[lastChildIndex].isEmpty()) {
                lastChildIndex = getPreviousChildIndex(lastChildIndex, shuffle);
                if (lastChildIndex == -1) {
                    return -1;
                }
            }
            return windowOffsets[lastChildIndex]
                    + children[lastChildIndex].getLastWindowIndex(shuffle);
        } else {
            return -1;
        }
    }

    @Override
    public TimelineWindow getWindow(
            int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        int childIndex = Util.binarySearchFloor(
                windowOffsets, windowIndex + 1, false, false);
        int firstWindowIndexInChild = windowOffsets[childIndex];
        int firstPeriodIndexInChild = periodOffsets[childIndex];
        children[childIndex].getWindow(windowIndex - firstWindowIndexInChild, window,
                defaultPositionProjectionUs);
        // The placeholder check compares references; a child window carrying the placeholder uid
        // takes the bare child uid, and any other uid is wrapped as Pair(childUid, windowUid).
        window.uid = TimelineWindow
                .PLACEHOLDER_UID_02 == window.uid ? childUids[childIndex]
                : Pair.create(childUids[childIndex], window.uid);
        // Period indices move by the child's period offset, so a child window over local periods 0
        // to 1 with offset 5 covers combined periods 5 to 6.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        int childIndex = Util.binarySearchFloor(
                periodOffsets, periodIndex + 1, false, false);
        int firstWindowIndexInChild = windowOffsets[childIndex];
        int firstPeriodIndexInChild = periodOffsets[childIndex];
        children[childIndex].getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
        period.windowIndex += firstWindowIndexInChild;
        // Uids are rewritten only when requested; requireNonNull throws if the child left
        // period.uid null.
        if (setIds) {
            period.uid =
                    Pair.create(
                            childUids[childIndex], Objects.requireNonNull(period.uid));
        }
        return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // A uid that is not a Pair, an unknown child uid, or a period uid the child does not know
        // each give -1.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair<?, ?> childUidAndPeriodUid = (Pair<?, ?>) uid;
        Object childUid = childUidAndPeriodUid.first;
        Object periodUid = childUidAndPeriodUid.second;

        Integer boxedIndex = (Integer) uidToIndex.get(childUid);
        int childIndex = boxedIndex == null ? -1 : boxedIndex;
        if (childIndex == -1) {
            return -1;
        }
        int periodIndexInChild = children[childIndex].getIndexOfPeriod(periodUid);
        return periodIndexInChild == -1 ? -1 : periodOffsets[childIndex] + periodIndexInChild;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        int childIndex = Util.binarySearchFloor(
                periodOffsets, periodIndex + 1, false, false);
        int firstPeriodIndexInChild = periodOffsets[childIndex];
        Object periodUidInChild = children[childIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        Object concatenatedUid = Pair.create(childUids[childIndex], periodUidInChild);
        return concatenatedUid;
    }

    @Override
    public TimelinePeriod getPeriodByUid(Object periodUid, TimelinePeriod period) {
        Object childUid;
        Object periodUidInChild;
        {
            // Expects a Pair uid from this timeline: a non-Pair fails this cast, and an unknown
            // child uid leaves childIndex at -1, which fails the array access below.
            Pair<?, ?> concatenatedUid = (Pair<?, ?>) periodUid;
            childUid = concatenatedUid.first;
            periodUidInChild = concatenatedUid.second;
        }
        Integer boxedIndex = (Integer) uidToIndex.get(childUid);
        int childIndex = boxedIndex == null ? -1 : boxedIndex;
        int firstWindowIndexInChild = windowOffsets[childIndex];
        children[childIndex].getPeriodByUid(periodUidInChild, period);
        period.windowIndex += firstWindowIndexInChild;
        // The child wrote its own local uid into period, so the combined uid is put back.
        period.uid = periodUid;
        return period;
    }

    public int getNextChildIndex(int childIndex, boolean shuffle) {
        if (shuffle) {
            // Moves one position on in the shuffled sequence; with mapping {2, 0, 1} and
            // inverseMapping {1, 2, 0}, child 0 is followed by child 1, and child 1, at the last
            // position, gives -1.
            int index = shuffleOrder.inverseMapping[childIndex] + 1;
            return index < shuffleOrder.mapping.length ? shuffleOrder.mapping[index] : -1;
        }
        return childIndex < childCount - 1 ? childIndex + 1 : -1;
    }

    public int getPreviousChildIndex(int childIndex, boolean shuffle) {
        if (shuffle) {
            // Moves one shuffled position back; in the same example child 0 is preceded by child
            // 2, and child 2, at position 0, gives -1.
            int index = shuffleOrder.inverseMapping[childIndex] - 1;
            return index >= 0 ? shuffleOrder.mapping[index] : -1;
        }
        return childIndex > 0 ? childIndex - 1 : -1;
    }
}
