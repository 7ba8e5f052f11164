/*
 * Checks three ways the player handles clips on the phone. One test reads an MP4's metadata
 * through the framework retriever, whose values Robolectric's shadow supplies, and builds the
 * player's source from it. Another writes a small MP4 with XML in its moov/meta box into the
 * monitor folder and loads it through ClipLoader, with a registered media store provider. The last
 * feeds delete results to the clip browser when nothing is selected. The default time zone and the
 * static LocalClipCache map are restored after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerLocalMp4Test {
    /**
     * The default zone is taken at construction and put back after each test, because one test
     * sets UTC.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        LocalClipCache.clipMap.clear();
    }

    /**
     * A clip the phone recorded plays from its MP4 file: the player's metadata task reads the
     * file's own recording date, codec, frame count over duration and picture size, and the
     * player's source hands on its length in frames, frame rate, codec and size; the clip is then
     * ready to play (the player's controls play only a ready clip).
     */
    @Test
    public void localMp4ClipIsReadForThePlayerFromItsFile() throws Exception {
        // UTC is used so that the recording timestamp, given in Z time, comes back with the same
        // clock time and a Z suffix.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The framework's retriever reads the file (here Robolectric's, with the file's values).
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "C0001.MP4").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DATE, "20261215T050000.000Z");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_CODEC_MIME_TYPE, "video/hevc");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "900");
        // 900 frames over 30030 ms is 900 / 30.03 = 29.97 frames per second, which the test
        // expects both as fps and as the 29.97p label.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "30030");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "3840");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "2160");
        // The last argument, 42, is the media id the metadata must carry, and the storage is
        // localstorage.
        LocalStorageProxyConfig clip = new LocalStorageProxyConfig(path, new ArrayList(), new ArrayList(), "", "", "", 0.0,
                "MP4", "", "localstorage", "", "", "42");

        ClipMetadataTask task = new ClipMetadataTask(Robolectric.buildActivity(MainActivity.class).get(), null);
        task.task = clip;
        // doInBackground is called directly on the test thread, with task already set to the clip.
        LocalClipMetadata metadata = (LocalClipMetadata) task.doInBackground();

        assertEquals("2026-12-15T05:00:00Z", metadata.dateCreated);
        assertEquals("900", metadata.duration);
        assertEquals("29.97p", metadata.frameRate);
        assertEquals(29.97, metadata.fps, 0.001);
        assertEquals("HEVC", metadata.videoCodec);
        assertEquals("42", metadata.mediaId);
        TransferState player = new TransferState(clip, null);
        // The player is not ready until clipXmlSource holds metadata.
        assertFalse(player.isReady());
        player.clipXmlSource = metadata;
        assertTrue(player.isReady());
        // The source carries the frame count, the frame rate label, the codec and the size written
        // as width x height.
        ClipSource source = player.buildSource();
        assertEquals(900, source.getIntValue());
        assertEquals("29.97p", source.getKey());
        assertEquals("HEVC", source.getLabel());
        assertEquals("3840 x 2160", source.getPath());
    }

    /** The media store's one video: C0001.MP4, id 42, in the app's folder. */
    public static final class MediaStoreVideos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            // Only a query for C0001.MP4 in the monitor folder gets a row, with id 42; any other
            // query gets an empty cursor.
            if ("C0001.MP4".equals(args[0]) && MonitorConstants.DCIM_MONITOR_DIR.equals(args[1])) {
                cursor.addRow(new Object[]{42});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Builds an ISO base media box: a 4-byte big-endian size that counts the 8-byte header, then
     * the type bytes, then the parts in order. A 64-byte mdat body gives 72 bytes that start with
     * size 72. The size leaves room for exactly four type bytes, which is why the XML box's type
     * is "xml " with a trailing space.
     */
    private static byte[] box(String type, byte[]... parts) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.write(part);
        }
        return ByteBuffer.allocate(8 + body.size()).putInt(8 + body.size()).put(type.getBytes(StandardCharsets.ISO_8859_1))
                .put(body.toByteArray()).array();
    }

    /**
     * The phone's clip list reads a clip that carries its camera metadata as XML inside the MP4
     * (in moov's meta box): the list entry gets the XML's date, length, frame rate, codec and UMID
     * rather than the framework's reading of the file.
     */
    @Test
    public void phoneClipListReadsTheXmlInsideTheMp4() throws Exception {
        // Registers the provider under authority media, so media store queries for this clip get
        // id 42.
        Robolectric.buildContentProvider(MediaStoreVideos.class).create("media");
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<NonRealTimeMeta xmlns=\"urn:schemas-professionalDisc:nonRealTimeMeta:ver.2.00\"\n"
                + "    xmlns:lib=\"urn:schemas-professionalDisc:lib:ver.2.00\">\n"
                + "  <TargetMaterial umidRef=\"060A2B340101010501010D4313000000\" status=\"OK\"/>\n"
                + "  <Duration value=\"600\"/>\n"
                + "  <CreationDate value=\"2026-12-15T09:00:00+09:00\"/>\n"
                + "  <LtcChangeTable tcFps=\"25\" halfStep=\"false\"/>\n"
                + "  <VideoFormat><VideoFrame videoCodec=\"AVC_3840_2160_HP@L51\" formatFps=\"25p\"/></VideoFormat>\n"
                + "</NonRealTimeMeta>\n";
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The layout is ftyp, then moov holding mvhd and a meta box, then mdat. The meta box has 4
        // bytes of version and flags, a 25-byte hdlr, and an xml box whose own 4 version and flag
        // bytes come before the UTF-8 text.
        file.write(box("ftyp", "XAVCmp42".getBytes(StandardCharsets.ISO_8859_1)));
        file.write(box("moov", box("mvhd", new byte[100]), box("meta", new byte[4], box("hdlr", new byte[25]),
                box("xml ", new byte[4], xml.getBytes(StandardCharsets.UTF_8)))));
        file.write(box("mdat", new byte[64]));
        File dir = new File(Environment.getExternalStorageDirectory(), MonitorConstants.DCIM_MONITOR_DIR);
        dir.mkdirs();
        // The file is written to the external storage's monitor folder, the same folder the
        // provider matches on.
        Files.write(new File(dir, "C0001.MP4").toPath(), file.toByteArray());

        HashMap clips = ClipLoader.loadLocalStorageClips(RuntimeEnvironment.getApplication());

        // Clips come keyed first by storage name and then by resolution, and the phone clip is
        // expected under Proxy.
        List list = (List) ((HashMap) clips.get("localstorage")).get(ProxyResolution.Proxy);
        assertEquals(1, list.size());
        MediaClip clip = (MediaClip) list.get(0);
        assertEquals("2026-12-15T09:00:00+09:00", clip.getDateCreated());
        assertEquals("600", clip.duration);
        assertEquals("25p", clip.fps);
        assertEquals("AVC_3840_2160_HP@L51", clip.getCodec());
        // The loaded clip is expected to be a ChunkClip, which holds the UMID.
        assertEquals("060A2B340101010501010D4313000000", ((ChunkClip) clip).umid);
    }

    /**
     * The media store's answer to the browser's delete request, come back when no clip is
     * selected any more (the list was reloaded meanwhile), leaves the browser as it is.
     */
    @Test
    public void deleteAnswerWithNothingSelectedLeavesTheBrowser() {
        ClipBrowserFragment browser = new ClipBrowserFragment();
        browser.browserModel = new ClipSelector(null, RuntimeEnvironment.getApplication());
        browser.browserModel.clipCache = ClipResult.empty();
        CallbackRouter deleteAnswer = new CallbackRouter(8);
        // The router passes each result to its target, here a browser whose clip cache is empty.
        deleteAnswer.target = browser;

        // A cancelled result and then an OK one are both delivered. The test passes if neither
        // throws and the selection stays empty.
        deleteAnswer.accept(new ActivityResult(Activity.RESULT_CANCELED, null));
        deleteAnswer.accept(new ActivityResult(Activity.RESULT_OK, null));

        assertTrue(browser.browserModel.getSelectedClips().isEmpty());
    }
}
