/*
 * Checks ClipSort on three clips by name, codec, length and creation time, and in the stored
 * default order, reading each result back as the clips' file names. Each test starts from a fresh
 * list in the order C0003, C0001, C0002, with indices 0, 1 and 2. The first test sorts that one
 * list repeatedly, so each step starts from whatever order the previous sort left.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaClip;
import unnamed.Pair3;
import unnamed.ProxyResolution;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClipSortTest {

    /** A camera clip as the clip list holds it; only the sort keys matter here. */
    private static final class Clip extends MediaClip {
        /**
         * Only length, path, creation time and codec vary between clips. The index is set after
         * the super call and is what equal keys fall back on.
         */
        Clip(int index, String path, double length, String created, String codec) {
            super(length, ProxyResolution.HighRes, path, null, null, "extslota", null, null, created, null, null,
                    "MP4", null, null, codec, null, null, null, new ArrayList(), null);
            this.index = index;
        }

        @Override public boolean isDownloadable() { return true; }
        @Override public MediaClip copy() { return this; }
        @Override public String resolveUri(String s) { return s; }
        @Override public int getSortOrder() { return 0; }
        @Override public Pair3 getClipInfo() { return null; }
        @Override public boolean isLocal() { return false; }
    }

    private static List<MediaClip> clips() {
        List<MediaClip> list = new ArrayList<>();
        list.add(new Clip(0, "/DCIM/C0003.MP4", 12.5, "2024-01-03T10:00:00", "XAVC_S_4K_30"));
        list.add(new Clip(1, "/DCIM/C0001.MP4", 30.0, "2024-01-01T10:00:00", "XAVC_HS_4K_59.94"));
        list.add(new Clip(2, "/DCIM/C0002.MP4", 12.5, null, "XAVC_S_HD_30"));
        return list;
    }

    /**
     * Joins the names as getFileName(false) returns them; the assertions expect them without
     * folder or extension.
     */
    private static String names(List<MediaClip> list) {
        StringBuilder sb = new StringBuilder();
        for (MediaClip clip : list) {
            sb.append(clip.getFileName(false)).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void theClipListSortsByTheChosenKeyAndDirection() {
        List<MediaClip> list = clips();
        ClipSort.execute(ClipSort.SORT_TARGET_NAME, true, list);
        assertEquals("C0001 C0002 C0003", names(list));

        ClipSort.execute(ClipSort.SORT_TARGET_NAME, false, list);
        assertEquals("C0003 C0002 C0001", names(list));

        // Codecs compare by their name before the first numeric part: "XAVC HS ", "XAVC S ",
        // "XAVC S HD ".
        ClipSort.execute(ClipSort.SORT_TARGET_CODEC, true, list);
        assertEquals("C0001 C0003 C0002", names(list));
    }

    @Test
    public void equalKeysKeepIndexOrderAndMissingDatesGoLast() {
        List<MediaClip> list = clips();
        // C0003 and C0002 are both 12.5 long, so index 0 puts C0003 ahead of C0002 at index 2.
        // C0001, at 30.0, comes last.
        ClipSort.execute(ClipSort.SORT_TARGET_LENGTH, true, list);
        assertEquals("C0003 C0002 C0001", names(list));

        // Ascending by creation time, C0001 comes before C0003, and C0002, which has no creation
        // time, is placed last.
        ClipSort.execute(ClipSort.SORT_TARGET_ORDER_CREATED, true, list);
        assertEquals("C0001 C0003 C0002", names(list));
    }

    @Test
    public void theStoredDefaultIsNewestFirst() {
        ClipSortData sortData = ClipSortData.getDefault();
        List<MediaClip> list = clips();
        // The stored condition becomes the direction flag by comparison with 1. The expected order
        // starts with C0002, the clip with no creation time.
        new ClipSort(sortData.getSortTarget(), 1 == sortData.getSortCondition(), list).sort();
        assertEquals("C0002 C0003 C0001", names(list));
    }
}
