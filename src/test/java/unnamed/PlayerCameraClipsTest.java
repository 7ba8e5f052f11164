package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.net.BindException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistErrorDetail;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The clips of a connected Wi-Fi pro camera (its description's server type; port 8080): the camera
 * stand-in with its memory card (stubs/unnamed/CameraCardStandIn) on the loopback address,
 * connected as the connector connects it (ConnectDeviceTask).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerCameraClipsTest {
    private ConnectionManager2 previousManager;
    private CameraDeviceRegistry previousRegistry;
    private DeviceNameResolver previousResolver;
    private CameraStandIn camera;
    private CameraCardStandIn card;
    private String root;
    private ConnectionManager2 manager;
    private CameraDevice2 device;
    private CameraFocusStateReader reader;

    @Before
    public void connect() throws Exception {
        previousManager = ConnectionManager2.instance;
        previousRegistry = CameraDeviceRegistry.INSTANCE;
        previousResolver = DeviceNameResolver.instance;
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, NetworkInterfaceType.USB_TETHERING);
        AppInitializer.init(RuntimeEnvironment.getApplication());
        Bootstrap.start();
        // Another test run on this machine may hold the port for a moment: wait for it.
        for (long end = System.currentTimeMillis() + 60000; camera == null; ) {
            try {
                camera = new CameraStandIn(InetAddress.getLoopbackAddress(), 8080);
                camera.serverType = "Pro Camera Remote Control";
                card = new CameraCardStandIn(InetAddress.getLoopbackAddress(), 0).attach(camera);
                camera.start(false);
            } catch (BindException busy) {
                camera.stop();
                card.stop();
                camera = null;
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(200);
            }
        }
        root = card.profileUrl.substring(0, card.profileUrl.lastIndexOf('/'));
        CameraDeviceRegistry.INSTANCE = null;
        DeviceNameResolver.instance = null;
        ConnectionManager2.init();
        manager = ConnectionManager2.instance;
        manager.connectorInfoMap.registerDevice("127.0.0.1",
                new ConnectionConfig(camera.model, camera.name, camera.serial, camera.firmware, 3,
                        new HashMap(Map.of("key device info server type", "value pro camera remote control"))),
                new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
        device = manager.getConnectionSettings(camera.model, camera.serial);
        ConnectDeviceTask task = new ConnectDeviceTask(Robolectric.buildActivity(MainActivity.class).get(), null);
        task.device = device;
        assertEquals(1, ((DeviceConnectInfo) Executors.newSingleThreadExecutor().submit(task::doInBackground).get(20, TimeUnit.SECONDS)).status);
        reader = manager.getWirelessPtpManager(device);
    }

    @After
    public void tearDown() throws Exception {
        JobTask worker = JobController.getInstance().worker;
        if (worker != null) {
            worker.cancel();
        }
        camera.stop();
        card.stop();
        for (int i = 0; i < 100 && !manager.listConnectionSettings(true).isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The close's last news (the relay's post to the main thread) comes just after: it runs here, in
        // this test's app, and not in the next test's start.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        ConnectionManager2.instance = previousManager;
        CameraDeviceRegistry.INSTANCE = previousRegistry;
        DeviceNameResolver.instance = previousResolver;
    }

    /**
     * The camera's media slots give each drive's clip index URL; the clip list is filled from the
     * index the card serves there, one clip a material, in the index's order, with paths on the
     * camera. Slot B, which holds no card, lists no clips. The camera offers the clip browser.
     */
    @Test
    public void cameraClipListFillsFromTheCardsClipIndex() throws Exception {
        HashMap projects = ClipLoader.collectProjectClips(RuntimeEnvironment.getApplication(), reader, false, null);

        assertTrue(reader.isPaused());
        assertEquals(2, projects.size());
        assertNull(projects.get("extslotb"));
        List clips = (List) ((Map) projects.get("extslota")).get(ProxyResolution.HighRes);
        assertEquals(3, clips.size());
        MediaClip first = (MediaClip) clips.get(0);
        assertEquals(root + "/Clip/C0001.MP4", first.clipUri);
        assertEquals("C0001", first.getFileName(false));
        assertEquals(root + "/Clip/C0001M01.XML", first.nrtMetadataUri);
        assertEquals("extslota", first.getDriveKey());
        assertEquals(24.0, first.length, 0.0);
        assertEquals(List.of(root + "/Clip/C0001.MP4"), first.downloadUriList);
        MediaClip second = (MediaClip) clips.get(1);
        assertEquals(1, second.index);
        assertEquals(2.0, second.length, 0.0);
    }

    /**
     * The clip browser's import of the camera's three clips (TransferRequest) queues a job a clip;
     * the worker the camera's open started (the device callback's onOpened) downloads the two the
     * card holds (with the camera's credentials) and marks them completed, and marks the one the
     * card does not hold failed. The import tab then lists the three, with nothing left running.
     * Retried for the connected camera, the failed job waits again, first in the list, and fails
     * again; the completed one runs again from 0%.
     */
    @Test
    public void importJobsOfCameraClipsRunToCompletedOrFailed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        TransferRequest browserImport = new TransferRequest(activity, null);
        browserImport.clips = (List) ((Map) ClipLoader.collectProjectClips(RuntimeEnvironment.getApplication(), reader, false, null)
                .get("extslota")).get(ProxyResolution.HighRes);
        browserImport.doInBackground();
        JobController controller = JobController.getInstance();
        List<JoblistData> jobs = new ArrayList<>(controller.jobQueue.jobs);
        try {
            assertEquals(3, jobs.size());
            waitFor(jobs);

            JoblistData served = jobs.get(0);
            assertEquals(JoblistStatus.COMPLETED, served.getStatus());
            assertEquals(100, served.getTransferredPercent());
            assertArrayEquals(Files.readAllBytes(new File(card.dir, "A/PRIVATE/M4ROOT/Clip/C0001.MP4").toPath()),
                    Files.readAllBytes(new File(JobController.outputDir(), "C0001.MP4").toPath()));
            assertEquals("Basic " + Base64.encodeToString((reader.userName + ":" + reader.password).getBytes(StandardCharsets.UTF_8),
                    Base64.NO_WRAP), card.lastAuthorization);
            assertEquals(JoblistStatus.COMPLETED, jobs.get(1).getStatus());
            JoblistData missing = jobs.get(2);
            assertEquals(JoblistStatus.FAILED, missing.getStatus());
            assertEquals(JoblistErrorDetail.Unknown, missing.getErrorDetailType());

            ImportProgressView importTab = new ImportProgressView(new RelativeLayout(RuntimeEnvironment.getApplication()), null);
            importTab.setJobList(new JobList(new ArrayList<>(controller.jobQueue.jobs), controller.jobQueue.jobs.size()));
            assertEquals(3, importTab.adapter.getCount());
            assertEquals("C0003\nFailed: Unknown", ((TextView) importTab.adapter.getView(2, null, importTab.listView)).getText().toString());
            assertEquals(View.GONE, importTab.emptyView.getVisibility());
            assertFalse(importTab.adapter.jobList.hasActiveJobs());

            List<Integer> restartedAt = new CopyOnWriteArrayList<>();
            JobListListener restarted = type -> {
                if (JoblistStatus.TRANSFERRING.equals(served.getStatus())) {
                    restartedAt.add(served.getTransferredPercent());
                }
            };
            controller.jobQueue.addListener(restarted);
            JobStatusUpdater retry = new JobStatusUpdater(activity, null);
            retry.jobList = new ArrayList<>(List.of(missing, served));
            retry.connectionHolder = device;
            retry.doInBackground();
            assertSame(missing, controller.jobQueue.jobs.get(0));
            waitFor(List.of(missing, served));
            controller.jobQueue.removeListener(restarted);
            assertEquals(JoblistStatus.FAILED, missing.getStatus());
            assertEquals(JoblistStatus.COMPLETED, served.getStatus());
            assertEquals(0, (int) restartedAt.get(0));
        } finally {
            controller.jobQueue.remove(jobs.stream().map(JoblistData::getKey).collect(Collectors.toList()));
        }
    }

    /**
     * A camera clip tapped in the clip browser (its onPlayClip) opens in its player (URI_PLAYER),
     * which, once its video view has a surface, opens the clip's proxy from the card, goes to its
     * first frame and plays the clip's range; the seek bar's handle follows the played frame. Its
     * header then offers what the player enables for a camera clip: download (which queues the
     * import job of the played proxy), not share or delete (a phone clip's).
     */
    @Test
    public void cameraClipOpensInItsPlayerAndPlaysItsProxyFromTheCard() throws Exception {
        for (PreferenceKey gate : List.of(PreferenceKey.EULA_AGREED_VERSION, PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION,
                PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION, PreferenceKey.WHATS_NEW_CONFIRMED_VERSION,
                PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION, PreferenceKey.LAST_EXECUTED_VERSION)) {
            PreferenceStore.put(gate, 1);
        }
        PreferenceStore.put(PreferenceKey.PERMISSION_CHECKED, true);
        NetworkInterfaceMonitor.instance = new NetworkInterfaceMonitor();
        NetworkInterfaceMonitor.instance.interfaceType = NetworkInterfaceType.USB_TETHERING;
        // The app is started before the camera is there (else it starts on the monitor), then the camera is.
        CameraDeviceRegistry.INSTANCE = null;
        ConnectionManager2.init();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectionManager2.instance = manager;
        CameraDeviceRegistry.INSTANCE = manager.connectorInfoMap;
        Fragment[] shown = new Fragment[1];
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                shown[0] = f;
            }
        }, false);
        activity.switchContents(ContentsType.BROWSER, new Bundle(), true);
        ShadowLooper.idleMainLooper();
        MediaClip clip = (MediaClip) ((List) ((Map) ClipLoader.loadClipMap(activity, manager, null).get("extslota")).get(ProxyResolution.HighRes)).get(0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(root + "/Sub/C0001S03.MP4")), new ShadowMediaPlayer.MediaInfo(24000, 0));
        ((ClipBrowserFragment) shown[0]).browserPresenter.onPlayClip(clip);
        ShadowLooper.idleMainLooper();
        assertEquals(ContentsType.URI_PLAYER, activity.currentContents);
        PlayerSeekBarFragment view = (PlayerSeekBarFragment) ((ClipTransferFragment) shown[0]).presenter;
        for (int i = 0; i < 500 && view.player.status != 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view.videoView).getFakeSurfaceHolder();
        new ArrayList<>(holder.getCallbacks()).forEach(callback -> callback.surfaceCreated(holder));
        for (int i = 0; i < 500 && (view.player.player == null || view.player.player.state != 7); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(root + "/Sub/C0001S03.MP4", view.player.mediaFilePath);
        assertEquals(7, view.player.player.state);
        assertEquals(599, view.player.player.info.rangeEnd);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(25, view.view.seekBar.getCurrentPosition(), 1);
        // The bar shows the played frame (its handle), no in/out marks.
        assertTrue(view.view.seekBar.currentImageVisible);
        assertFalse(view.view.seekBar.inOutImageVisible);

        ClipTransferFragment player = (ClipTransferFragment) shown[0];
        assertTrue(player.devicePanel.toggleButtons.get("download").isEnabled());
        assertFalse(player.devicePanel.toggleButtons.get("share").isEnabled());
        assertFalse(player.devicePanel.toggleButtons.get("delete").isEnabled());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        JobController controller = JobController.getInstance();
        int queued = controller.jobQueue.jobs.size();
        player.devicePanel.toggleButtons.get("download").performClick();
        for (int i = 0; i < 500 && controller.jobQueue.jobs.size() == queued; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        JoblistData job = controller.jobQueue.jobs.get(controller.jobQueue.jobs.size() - 1);
        controller.jobQueue.remove(List.of(job.getKey()));
        assertEquals("C0001S03", job.getSourceName());
    }

    /** Waits until the camera's worker is done with the jobs. */
    private static void waitFor(List<JoblistData> jobs) throws Exception {
        for (int i = 0; i < 400 && jobs.stream().anyMatch(PlayerCameraClipsTest::running); i++) {
            Thread.sleep(25);
        }
    }

    private static boolean running(JoblistData job) {
        return JoblistStatus.WAIT.equals(job.getStatus()) || JoblistStatus.TRANSFERRING.equals(job.getStatus());
    }
}
