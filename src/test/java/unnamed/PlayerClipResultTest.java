/*
 * Checks that ClipResult.merge, which holds clips keyed by storage name, replaces only one side of
 * that map. A camera reload (first argument false) takes its slot entries from the reloaded map
 * and keeps the cached local entry; a local reload (true) then swaps only the local entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.junit.Test;

public class PlayerClipResultTest {
    /** A reload of one side (the phone's clips or the camera's drives) leaves the other side's clips in place. */
    @Test
    public void reloadingOneSideKeepsTheOther() {
        HashMap local = new HashMap();
        HashMap slotA = new HashMap();
        HashMap slotB = new HashMap();
        ClipResult cache = ClipResult.empty();
        cache.clips.put("localstorage", local);
        cache.clips.put("extslota", slotA);
        cache.clips.put("extslotb", slotB);

        HashMap reloadedCamera = new HashMap();
        HashMap newSlotA = new HashMap();
        reloadedCamera.put("extslota", newSlotA);
        reloadedCamera.put("localstorage", new HashMap());
        // The reloaded map's own localstorage entry is ignored, and extslotb, which the reloaded
        // map lacks, is dropped, so two keys remain.
        cache.merge(false, reloadedCamera);

        assertEquals(2, cache.clips.size());
        assertSame(local, cache.clips.get("localstorage"));
        assertSame(newSlotA, cache.clips.get("extslota"));
        assertFalse(cache.clips.containsKey("extslotb"));

        HashMap newLocal = new HashMap();
        HashMap reloadedLocal = new HashMap();
        reloadedLocal.put("localstorage", newLocal);
        cache.merge(true, reloadedLocal);

        assertSame(newLocal, cache.clips.get("localstorage"));
        assertSame(newSlotA, cache.clips.get("extslota"));
    }
}
