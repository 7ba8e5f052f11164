/*
 * MonitorStatus find methods add entries to their lists in a sorted order, not in the order they
 * are called. Each test calls them with the types out of order and reads the types back from the
 * list. Media sizes have a fixed order. Recording and video entries take their order from the
 * SortComparator passed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MonitorSlotOrderTest {

    /**
     * Each list is created empty so the find methods have somewhere to insert. The lists hold
     * plain objects, which is why the readers cast each entry.
     */
    private static MonitorStatus emptyStatus() {
        MonitorStatus status = new MonitorStatus();
        status.mediaSizeList = new ArrayList<>();
        status.videoStatusList = new ArrayList<>();
        status.recStatusList = new ArrayList<>();
        return status;
    }

    /**
     * The media types are read back in list order, so the assertion checks the order the entries
     * were inserted in.
     */
    private static List<Integer> mediaTypes(MonitorStatus status) {
        List<Integer> types = new ArrayList<>();
        for (Object entry : status.mediaSizeList) {
            types.add(((MediaSize) entry).type);
        }
        return types;
    }

    @Test
    public void mediaSlotsListExternalSlotsBeforeTheInternalCard() {
        MonitorStatus status = emptyStatus();
        // The slot numbers SlotStatusUpdater gives intsd, extslota and extslotb.
        status.findMediaSize(3);
        status.findMediaSize(5);
        status.findMediaSize(4);
        // The entries were added as 3, 5, 4 and are listed as 4, 5, 3: both external slots come
        // first and the internal card comes last.
        assertEquals(List.of(4, 5, 3), mediaTypes(status));
    }

    @Test
    public void recordingAndVideoEntriesFollowTheirTypeRankWithUnknownTypesLast() {
        MonitorStatus status = emptyStatus();
        // The same comparator is used for every rec status lookup, so all four entries are ranked
        // by one rule. Types 7, 4, 2, 3 come out as 2, 3, 4, 7.
        SortComparator recOrder = new SortComparator(8);
        status.findRecStatus(7, recOrder);
        status.findRecStatus(4, recOrder);
        status.findRecStatus(2, recOrder);
        status.findRecStatus(3, recOrder);
        List<Integer> recTypes = new ArrayList<>();
        for (Object entry : status.recStatusList) {
            recTypes.add(((FieldSlot) entry).type);
        }
        assertEquals(List.of(2, 3, 4, 7), recTypes);

        SortComparator videoOrder = new SortComparator(9);
        status.findVideoStatus(4, videoOrder);
        status.findVideoStatus(2, videoOrder);
        List<Integer> videoTypes = new ArrayList<>();
        for (Object entry : status.videoStatusList) {
            videoTypes.add(((DeviceSlot) entry).type);
        }
        assertEquals(List.of(2, 4), videoTypes);
    }
}
