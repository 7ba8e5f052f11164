/*
 * Checks that LocalClipCache writes downloaded clip metadata as JSON into the preference store,
 * with one entry per media id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerLocalClipCacheTest {

    @Before
    public void setUp() {
        // Initialises the static PreferenceStore with the test application, so addClip has a store
        // to write to.
        PreferenceStore.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // clipMap is static, so it is cleared to keep one test's clips out of the next.
        LocalClipCache.clipMap.clear();
    }

    private static LocalClipMetadata clip(String uri, String mediaId) {
        return new LocalClipMetadata(uri, "2026-12-15T05:00:00", "250", "25p", 25.0, "AVC", "UMID-" + mediaId, "OK", mediaId, "", "");
    }

    /** A downloaded clip's metadata is kept in the settings, and a clip added again replaces its entry. */
    @Test
    public void downloadedClipIsSavedAndReplacedByMediaId() throws Exception {
        LocalClipCache.addClip(clip("content://media/1", "1"));
        LocalClipCache.addClip(clip("content://media/2", "2"));
        // The same media id 1 comes back with a new URI. The list stays at two entries, and the
        // replaced entry keeps first place with the new URI.
        LocalClipCache.addClip(clip("content://media/1b", "1"));

        JSONArray list = new JSONObject((String) PreferenceStore.instance.get(PreferenceKey.LOCAL_CLIP_LIST_DATA, null))
                .getJSONArray("clipList");
        assertEquals(2, list.length());
        JSONObject first = list.getJSONObject(0);
        assertEquals("1", first.getString("mediaId"));
        assertEquals("content://media/1b", first.getString("clipUri"));
        // The fps is stored as a JSON number, 25.0.
        assertEquals(25.0, first.getDouble("fps"), 0.0);
        assertEquals("2", list.getJSONObject(1).getString("mediaId"));
    }
}
