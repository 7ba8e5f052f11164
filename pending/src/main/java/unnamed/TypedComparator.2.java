/*
 * Supplies the compare branches of TypedComparator, chosen by the kind fixed at construction. Most
 * kinds order by one field of the elements themselves, or of the first or largest element of each
 * list. Kinds 2, 3 and 11 to 13 instead pull chosen values to the front. Each branch casts both
 * arguments to its expected type, so a mismatched element throws ClassCastException, and any kind
 * without its own case falls to the default branch.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;

// The rest of TypedComparator: the kinds that nothing in the program creates or that only library
// copies and pieces in pending create (subtitle cues by time, entries, action-log targets (2, only
// from ActionLogConfigParser.2.kt), stream formats, focus frames, files). Kind 10 stands in
// TypedComparator.java.
public final class TypedComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            // The default branch orders TimedEntry2 items by firstTime, ascending.
            default: {
                final TimedEntry2 timedEntry2 = (TimedEntry2)o;
                final TimedEntry2 timedEntry3 = (TimedEntry2)o2;
                return Long.compare(timedEntry2.firstTime, timedEntry3.firstTime);
            }
            case 17: {
                final ConfigHolder4 configHolder4 = (ConfigHolder4)o;
                final ConfigHolder4 configHolder5 = (ConfigHolder4)o2;
                // Orders holders by the index of their target, ascending.
                return Integer.compare(configHolder4.target.index, configHolder5.target.index);
            }
            case 16: {
                final File file = (File)o;
                final File file2 = (File)o2;
                // Files come oldest first, by the sign of the modification-time difference: times
                // 1000 and 3000 give -2000, so the result is -1.
                return Long.compare(file.lastModified() - file2.lastModified(), 0L);
            }
            case 15: {
                final ScoredValue scoredValue = (ScoredValue)o;
                final ScoredValue scoredValue2 = (ScoredValue)o2;
                // Float.compare puts NaN scores after all others and orders -0.0 before 0.0.
                return Float.compare(scoredValue.score, scoredValue2.score);
            }
            case 14: {
                final ScoredValue scoredValue3 = (ScoredValue)o;
                final ScoredValue scoredValue4 = (ScoredValue)o2;
                // Ascending rank; the subtraction result is returned as is, not clamped to -1, 0
                // or 1.
                return scoredValue3.rank - scoredValue4.rank;
            }
            case 13: {
                final FocusItem focusItem = (FocusItem)o;
                final FocusItem focusItem2 = (FocusItem)o2;
                final Logger2 logger = MonitorDrawFocusFramingFrame.logger;
                int n;
                // Returns -1 only when the first item has focusState 3 and the second does not.
                // The reverse case returns 1 and every other pair returns 0.
                if (focusItem.focusState != 3 || focusItem2.focusState == 3) {
                    n = (focusItem.focusState != 3 && focusItem2.focusState == 3) ? 1 : 0;
                }
                else {
                    n = -1;
                }
                return n;
            }
            case 12: {
                final FaceDetectionResult faceDetectionResult = (FaceDetectionResult)o;
                final FaceDetectionResult faceDetectionResult2 = (FaceDetectionResult)o2;
                final Logger2 logger2 = MonitorDrawFocusFramingFrame.logger;
                int n2;
                // Same rule as kind 13: a FaceDetectionResult with focusState 3 sorts ahead of one
                // without it.
                if (faceDetectionResult.focusState != 3 || faceDetectionResult2.focusState == 3) {
                    n2 = (faceDetectionResult.focusState != 3 && faceDetectionResult2.focusState == 3) ? 1 : 0;
                }
                else {
                    n2 = -1;
                }
                return n2;
            }
            case 11: {
                final FocusFrameInfo focusFrameInfo = (FocusFrameInfo)o;
                final FocusFrameInfo focusFrameInfo2 = (FocusFrameInfo)o2;
                final Logger2 logger3 = MonitorDrawFocusFramingFrame.logger;
                int n3;
                // Same focusState-3-first rule, applied to FocusFrameInfo.
                if (focusFrameInfo.focusState != 3 || focusFrameInfo2.focusState == 3) {
                    n3 = (focusFrameInfo.focusState != 3 && focusFrameInfo2.focusState == 3) ? 1 : 0;
                }
                else {
                    n3 = -1;
                }
                return n3;
            }
            case 9: {
                final SortableEntry sortableEntry = (SortableEntry)o;
                final SortableEntry sortableEntry2 = (SortableEntry)o2;
                final boolean pinned = sortableEntry.pinned;
                final int order = sortableEntry.order;
                AbstractComparator abstractComparator;
                // Only the first entry's pinned and visible flags choose the direction. When both
                // are set, entries go ascending by priority and then by order; otherwise that
                // ordering is reversed.
                if (pinned && sortableEntry.visible) {
                    abstractComparator = AudioOwner.ASCENDING;
                }
                else {
                    abstractComparator = AudioOwner.ASCENDING.reverse2();
                }
                // A null source on the first entry throws NullPointerException.
                sortableEntry.source.getClass();
                return CharacterHelper.START.compareWith(sortableEntry.priority, sortableEntry2.priority, abstractComparator).compareWith(order, sortableEntry2.order, abstractComparator).signum();
            }
            case 8: {
                // Kind 8 hands the whole comparison to SortableEntry.compareEntries, which kind 6
                // also reuses for its first step.
                return SortableEntry.compareEntries((SortableEntry)o, (SortableEntry)o2);
            }
            case 7: {
                final List list = (List)o;
                final List list2 = (List)o2;
                // Lists compare by their first elements only, so an empty list throws
                // IndexOutOfBoundsException.
                return ((PriorityItem)list.get(0)).compareFields((PriorityItem)list2.get(0));
            }
            case 6: {
                final List list3 = (List)o;
                final List list4 = (List)o2;
                // Lists compare first by their largest entries under kind 8, then by size, then by
                // their largest entries under kind 9. The branch returns the chain's final signum.
                return ActiveComparisonChain.ofSign(SortableEntry.compareEntries((SortableEntry)Collections.max(list3, new TypedComparator(8)), (SortableEntry)Collections.max(list4, new TypedComparator(8)))).compareInts(list3.size(), list4.size()).compareWith((SortableEntry)Collections.max(list3, new TypedComparator(9)), (SortableEntry)Collections.max(list4, new TypedComparator(9)), new TypedComparator(9)).signum();
            }
            case 5: {
                final List list5 = (List)o;
                final List list6 = (List)o2;
                // Takes each list's maximum under natural ordering and compares the two with
                // compareRank. Elements must be Comparable, and an empty list throws
                // NoSuchElementException.
                return ((Rankable)Collections.max(list5)).compareRank((Rankable)Collections.max(list6));
            }
            case 4: {
                final List list7 = (List)o;
                final List list8 = (List)o2;
                // Orders lists by the rank of their first SortEntry, ascending.
                return Integer.compare(((SortEntry)list7.get(0)).rank, ((SortEntry)list8.get(0)).rank);
            }
            case 3: {
                final Integer n4 = (Integer)o;
                final Integer n5 = (Integer)o2;
                int compare;
                // -1 sorts before every other value, and other pairs compare by subtraction, so 5,
                // -1, 2 sort to -1, 2, 5.
                if (n4 == -1) {
                    if (n5 == -1) {
                        compare = 0;
                    }
                    else {
                        compare = -1;
                    }
                }
                else if (n5 == -1) {
                    compare = 1;
                }
                else {
                    compare = n4 - n5;
                }
                return compare;
            }
            case 2: {
                final String value = (String)o;
                final String s = (String)o2;
                // Applies a fixed precedence of "container", then "serviceInfo", then "allAction".
                // All other strings compare equal, so a stable sort keeps their relative order.
                if ("container".equals(value)) {
                    return -1;
                }
                if ("container".equals(s)) {
                    return 1;
                }
                if ("serviceInfo".equals(value)) {
                    return -1;
                }
                if ("serviceInfo".equals(s)) {
                    return 1;
                }
                if ("allAction".equals(value)) {
                    return -1;
                }
                if ("allAction".equals(s)) {
                    return 1;
                }
                return 0;
            }
            case 1: {
                // The arguments are swapped, which gives descending index.
                return Integer.compare(((IndexedEntry)o2).index, ((IndexedEntry)o).index);
            }
            case 0: {
                // Descending streamId, again by swapping the operands of a subtraction.
                return ((MediaFormat2)o2).streamId - ((MediaFormat2)o).streamId;
            }
        }
    }
}
