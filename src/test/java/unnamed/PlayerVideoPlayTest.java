package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Base64;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/**
 * The clip player (MainActivity's URI_PLAYER contents) plays a clip the phone recorded, with a
 * camera connected that offers the clip browser. The platform's MediaPlayer (Robolectric's) plays
 * the file; its metadata comes from the platform's retriever.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerVideoPlayTest {
    private ConnectionManager2 previousManager;
    private CameraDeviceRegistry previousRegistry;
    private DeviceNameResolver previousResolver;

    @Before
    public void setUp() {
        previousManager = ConnectionManager2.instance;
        previousRegistry = CameraDeviceRegistry.INSTANCE;
        previousResolver = DeviceNameResolver.instance;
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ConnectionManager2.init();
        NetworkInterfaceMonitor.instance = new NetworkInterfaceMonitor();
        NetworkInterfaceMonitor.instance.interfaceType = NetworkInterfaceType.USB_TETHERING;
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, NetworkInterfaceType.USB_TETHERING);
        PreferenceStore.put(PreferenceKey.EULA_AGREED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION, 1);
        PreferenceStore.put(PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.WHATS_NEW_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.PERMISSION_CHECKED, true);
        PreferenceStore.put(PreferenceKey.LAST_EXECUTED_VERSION, 1);
    }

    @After
    public void tearDown() {
        ConnectionManager2.instance = previousManager;
        CameraDeviceRegistry.INSTANCE = previousRegistry;
        DeviceNameResolver.instance = previousResolver;
    }

    /**
     * A camera connected as the device callback's onOpened records it, offering the clip browser:
     * its device info lists slot 1's clip index (remote clip browse).
     */
    private static void connectCamera() {
        CameraDeviceRegistry.INSTANCE = null;
        DeviceNameResolver.instance = null;
        ConnectionManager2.init();
        ConnectionManager2 manager = ConnectionManager2.instance;
        manager.connectorInfoMap.registerDevice("127.0.0.1", new ConnectionConfig("CAMA1", "Camera", "SN0001", "1.00", 3,
                new HashMap(Map.of("key device info server type", "value pro camera remote control"))),
                new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
        CameraDevice2 device = manager.getConnectionSettings("CAMA1", "SN0001");
        CameraConfigBuilder connection = new CameraConfigBuilder(device);
        manager.setConnected("CAMA1", "SN0001");
        manager.setCommunicationData(device, connection);
        CameraFocusStateReader camera = connection.pipeline.mCommunicationModule;
        camera.callback = new CameraDeviceCallback(manager, connection);
        SupportedCodes supported = new SupportedCodes();
        supported.first = EnumSet.of(CameraPropertyCode.MediaSLOT1ProfileUrl);
        camera.onInitialized(supported, new LinkedHashMap(), new LinkedHashMap(), null, null, new LinkedHashMap(), null, new LinkedHashMap());
    }

    private MainActivity activity;
    private ClipTransferFragment screen;
    private PlayerSeekBarFragment view;
    private VideoPlayerController player;

    /**
     * Opens the player screen on a phone clip (300 frames at 29.97p, 10010 ms, which the platform's
     * player plays as media says) and brings the video view's surface up.
     */
    private void openPlayer(ShadowMediaPlayer.MediaInfo media) throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "C0001.MP4").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DATE, "20261215T050000.000Z");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_CODEC_MIME_TYPE, "video/avc");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "300");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10010");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), media);
        openPlayer(new LocalStorageProxyConfig(path, new ArrayList(), new ArrayList(), "", "", "", 0.0,
                "MP4", "", "localstorage", "", "", "42"));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the player screen on a clip as the browser does (the play data of ListenerAdapter), waits
     * for the clip's metadata, and brings the video view's surface up.
     */
    private void openPlayer(MediaClip clip) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        connectCamera();
        BuildMetadata play = new BuildMetadata();
        play.label = clip.getPath(false);
        play.value = clip.getUserName();
        play.description = clip.getPassword();
        play.timestamp = 10010;
        Bundle args = new Bundle();
        args.putSerializable("PlayerClipInfo", clip);
        args.putSerializable("PlayerPlayData", play);
        ClipTransferFragment[] shown = new ClipTransferFragment[1];
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull android.view.View v, Bundle state) {
                if (f instanceof ClipTransferFragment) {
                    shown[0] = (ClipTransferFragment) f;
                }
            }
        }, false);
        activity.switchContents(ContentsType.URI_PLAYER, args, true);
        ShadowLooper.idleMainLooper();
        assertEquals(ContentsType.URI_PLAYER, activity.currentContents);
        screen = shown[0];
        view = (PlayerSeekBarFragment) screen.presenter;
        player = (VideoPlayerController) ((TransferState) screen.model).device;
        assertSame(view.player, player);

        // The clip's metadata loads in the background; then the player has the clip's path.
        for (int i = 0; i < 500 && !screen.model.isReady(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(clip.getPath(false), player.mediaFilePath);
        assertEquals(2, player.status);

        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view.videoView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    /**
     * The player screen opens on the clip, loads its metadata, and once the video view's surface
     * is up its player opens the file, goes to the first frame and plays; the play button then
     * pauses it on a frame, ready.
     */
    @Test
    public void playerScreenPlaysALocalMp4AndPauses() throws Exception {
        openPlayer(new ShadowMediaPlayer.MediaInfo(10010, 0));
        assertEquals(6, player.status);
        assertEquals(7, player.player.state);
        assertTrue(player.player.engine.mediaPlayer.isPlaying());
        Button button = view.controls.playButton;
        assertEquals("Pause", button.getText().toString());

        // One second in, the seek bar follows; the button pauses on the next frame, and the clip
        // stands there ready.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        int frame = player.player.getLastPosition();
        assertTrue("frame " + frame, frame >= 28 && frame <= 30);
        assertEquals(frame, view.view.seekBar.getCurrentPosition());
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(player.player.engine.mediaPlayer.isPlaying());
        assertEquals(6, player.player.state);
        assertEquals(frame + 1, player.player.getLastPosition());
        assertTrue(player.isReady());
        assertEquals("Play", button.getText().toString());
    }

    /**
     * A drag on the seek bar pauses the clip; of the frames it passes while a seek runs only the
     * last is sought, and the clip plays on from where the drag ended. At the end of its range the
     * clip stops there, and playing again starts from the range's start.
     */
    @Test
    public void seekBarDragSeeksToItsEndAndTheRangeEndStopsThePlay() throws Exception {
        openPlayer(new ShadowMediaPlayer.MediaInfo(10010, 0));
        shadowOf(player.player.engine.mediaPlayer).setSeekDelay(50);
        SeekDragListener drag = view.view.seekBar.seekController;
        drag.onShow();
        drag.onProgress(100);
        drag.onProgress(120);
        drag.onProgress(150);
        assertEquals(150, player.player.pendingSeek);
        drag.onHide();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(7, player.player.state);
        assertTrue(player.player.engine.mediaPlayer.isPlaying());
        assertEquals(5005, player.player.engine.mediaPlayer.getCurrentPosition(), 250);

        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(8, player.player.state);
        assertFalse(player.player.engine.mediaPlayer.isPlaying());
        assertEquals(300, view.view.seekBar.getCurrentPosition());
        assertTrue(player.isReady());
        view.presenter.startPlayback();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(7, player.player.state);
        assertTrue(player.player.getLastPosition() < 10);
    }

    /**
     * The platform's player fails while the clip plays (an I/O error): the play ends and the
     * screen goes back to the browser, which shows the player's error; the player is let go.
     */
    @Test
    public void aPlaybackErrorEndsThePlayerScreenWithItsMessage() throws Exception {
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(10010, 0);
        media.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        openPlayer(media);
        assertEquals(7, player.player.state);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The error stopped the player (status 7); the screen then left and released it (8).
        assertEquals(8, player.status);
        assertNull(player.player);
        assertEquals(ContentsType.BROWSER, activity.currentContents);
        // The message the browser shows (forceStop hands the session's error on).
        assertEquals(activity.getString(R.string.clip_transfer_fragment), screen.model.error);
    }

    /** The platform's player as Robolectric plays it, keeping the headers a clip is opened with. */
    @Implements(MediaPlayer.class)
    public static class HeaderRecordingMediaPlayer extends ShadowMediaPlayer {
        static volatile Map<String, String> headers;

        @Implementation
        @Override
        protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws java.io.IOException {
            HeaderRecordingMediaPlayer.headers = headers;
            super.setDataSource(context, uri, headers);
        }
    }

    /**
     * A camera's proxy clip plays from the camera: its NRT XML and its MP4 are fetched with the
     * clip's user name and password, answering the camera's Basic challenge.
     */
    @Test
    @Config(shadows = HeaderRecordingMediaPlayer.class)
    public void cameraProxyClipPlaysWithTheCamerasCredentials() throws Exception {
        String expected = "Basic " + Base64.encodeToString("admin:pw".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean xml = exchange.getRequestURI().getPath().endsWith("M01.XML");
            byte[] body = xml ? NRT.getBytes(StandardCharsets.UTF_8) : new byte[0];
            if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"camera\"");
                exchange.sendResponseHeaders(401, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        try {
            String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/A/PRIVATE/M4ROOT";
            ChunkClip clip = new ChunkClip(25.0, ProxyResolution.Proxy, root + "/Sub/C0001S03.MP4", root + "/Clip/C0001M01.XML",
                    null, "extslota", "admin", "pw", "-", "600", "25p", "MP4", "OK", "MP4", "AVC_Proxy_1280_720", "U1", null,
                    new ArrayList(), new ArrayList(), null);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(clip.getPath(false))),
                    new ShadowMediaPlayer.MediaInfo(24000, 0));
            openPlayer(clip);
            for (int i = 0; i < 500 && (player.player == null || player.player.state != 7); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(7, player.player.state);
            assertEquals(599, player.player.info.rangeEnd);
            assertEquals(expected, HeaderRecordingMediaPlayer.headers.get("Authorization"));
        } finally {
            server.stop(0);
        }
    }

    private static final String NRT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<NonRealTimeMeta xmlns=\"urn:schemas-professionalDisc:nonRealTimeMeta:ver.2.00\"\n"
            + "    xmlns:lib=\"urn:schemas-professionalDisc:lib:ver.2.00\">\n"
            + "  <TargetMaterial umidRef=\"U1\" status=\"OK\"/>\n"
            + "  <Duration value=\"600\"/>\n"
            + "  <CreationDate value=\"2026-12-15T09:00:00+09:00\"/>\n"
            + "  <LtcChangeTable tcFps=\"25\" halfStep=\"false\">\n"
            + "    <LtcChange frameCount=\"0\" value=\"00000001\" status=\"increment\"/>\n"
            + "    <LtcChange frameCount=\"599\" value=\"24230000\" status=\"end\"/>\n"
            + "  </LtcChangeTable>\n"
            + "  <VideoFormat><VideoFrame videoCodec=\"AVC_1280_720\" formatFps=\"25p\"/></VideoFormat>\n"
            + "</NonRealTimeMeta>\n";
}
