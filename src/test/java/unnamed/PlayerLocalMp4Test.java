package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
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
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * A clip the phone recorded plays from its MP4 file: the player's metadata task reads the
     * file's own recording date, codec, frame count over duration and picture size, and the
     * player's source hands on its length in frames, frame rate, codec and size; the clip is then
     * ready to play (the player's controls play only a ready clip).
     */
    @Test
    public void localMp4ClipIsReadForThePlayerFromItsFile() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The framework's retriever reads the file (here Robolectric's, with the file's values).
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "C0001.MP4").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DATE, "20261215T050000.000Z");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_CODEC_MIME_TYPE, "video/hevc");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "900");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "30030");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "3840");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "2160");
        LocalStorageProxyConfig clip = new LocalStorageProxyConfig(path, new ArrayList(), new ArrayList(), "", "", "", 0.0,
                "MP4", "", "localstorage", "", "", "42");

        MainActivityTask3 task = new MainActivityTask3(Robolectric.buildActivity(MainActivity.class).get(), null);
        task.task = clip;
        LocalClipMetadata metadata = (LocalClipMetadata) task.doInBackground();

        assertEquals("2026-12-15T05:00:00Z", metadata.dateCreated);
        assertEquals("900", metadata.duration);
        assertEquals("29.97p", metadata.frameRate);
        assertEquals(29.97, metadata.fps, 0.001);
        assertEquals("HEVC", metadata.videoCodec);
        assertEquals("42", metadata.mediaId);
        TransferState player = new TransferState(clip, null);
        assertFalse(player.isReady());
        player.clipXmlSource = metadata;
        assertTrue(player.isReady());
        ClipSource source = player.buildSource();
        assertEquals(900, source.getIntValue());
        assertEquals("29.97p", source.getKey());
        assertEquals("HEVC", source.getLabel());
        assertEquals("3840 x 2160", source.getPath());
    }
}
