package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.net.BindException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The job list screen (JOB_LIST) with a connected Wi-Fi pro camera: the camera stand-in with its
 * memory card (stubs/unnamed/CameraCardStandIn), connected as the connector connects it. A clip sent
 * to the camera's FTP server becomes a job of the camera's list, which the transfer tab follows as
 * the camera sends it; its abort, start and delete reach the camera's list. The clip browser's
 * import of a clip runs in the import tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JobListCameraJobsTest {
    private ConnectionManager2 previousManager;
    private CameraDeviceRegistry previousRegistry;
    private DeviceNameResolver previousResolver;
    private CameraStandIn camera;
    private CameraCardStandIn card;
    private ConnectionManager2 manager;

    @Before
    public void saveSingletons() {
        previousManager = ConnectionManager2.instance;
        previousRegistry = CameraDeviceRegistry.INSTANCE;
        previousResolver = DeviceNameResolver.instance;
    }

    @After
    public void restoreSingletons() throws Exception {
        JobTask worker = JobController.getInstance().worker;
        if (worker != null) {
            worker.cancel();
        }
        if (camera != null) {
            camera.stop();
        }
        for (int i = 0; i < 100 && manager != null && !manager.listConnectionSettings(true).isEmpty(); i++) {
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

    @Test
    public void theCamerasFtpJobShowsInTheTransferTabAndItsActionsReachTheCamera() throws Exception {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, NetworkInterfaceType.USB_TETHERING);
        AppInitializer.init(RuntimeEnvironment.getApplication());
        CameraDeviceRegistry.INSTANCE = null;
        DeviceNameResolver.instance = null;
        ConnectionManager2.init();
        manager = ConnectionManager2.instance;
        // Past the start's gates, as MainContentsTest; the process start's event relay.
        NetworkInterfaceMonitor.instance = new NetworkInterfaceMonitor();
        NetworkInterfaceMonitor.instance.interfaceType = (NetworkInterfaceType) PreferenceStore.INSTANCE.get(PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE);
        for (PreferenceKey key : new PreferenceKey[]{PreferenceKey.EULA_AGREED_VERSION, PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION,
                PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION, PreferenceKey.WHATS_NEW_CONFIRMED_VERSION,
                PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION, PreferenceKey.LAST_EXECUTED_VERSION}) {
            PreferenceStore.put(key, 1);
        }
        PreferenceStore.put(PreferenceKey.PERMISSION_CHECKED, true);
        Bootstrap.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // The pro camera with its card, connected as the connector connects it; the camera's FTP
        // job list is asked once, empty.
        for (long end = System.currentTimeMillis() + 60000; camera == null; ) {
            try {
                camera = new CameraStandIn(InetAddress.getLoopbackAddress(), 8080);
                camera.serverType = "Pro Camera Remote Control";
                card = new CameraCardStandIn(InetAddress.getLoopbackAddress(), 0).attach(camera);
                camera.start(false);
            } catch (BindException busy) {
                camera.stop();
                camera = null;
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(200);
            }
        }
        manager.connectorInfoMap.registerDevice("127.0.0.1",
                new ConnectionConfig(camera.model, camera.name, camera.serial, camera.firmware, 3,
                        new HashMap(Map.of("key device info server type", "value pro camera remote control"))),
                new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
        CameraDevice2 device = manager.getConnectionSettings(camera.model, camera.serial);
        ConnectDeviceTask connect = new ConnectDeviceTask(activity, null);
        connect.device = device;
        assertEquals(1, ((DeviceConnectInfo) Executors.newSingleThreadExecutor().submit(connect::doInBackground).get(20, TimeUnit.SECONDS)).status);
        CameraFocusStateReader reader = manager.getWirelessPtpManager(device);
        waitUntil(() -> asked() == 1);

        // The clip browser's send of clip C0001 (ListenerAdapter.transferClip, ClipSelector.requestTransfer):
        // its proxy (the default target), to the camera's selected FTP server (InfoTask); the camera lists the job.
        MediaClip clip = (MediaClip) ((List) ((Map) ClipLoader.loadClipMap(RuntimeEnvironment.getApplication(), manager, null)
                .get("extslota")).get(ProxyResolution.HighRes)).get(0);
        ArrayList clips = ClipSelector.transferClips(new ArrayList(List.of(TransferTargetMatcher.match(clip, MonitorConstants.DEFAULT_TRANSFER_TARGET))));
        SendTask send = new SendTask(activity, null);
        send.title = ((UploadServiceInformation) ((List) new InfoTask(activity, null).doInBackground()).get(0)).serviceId;
        send.items = clips;
        send.source = "";
        assertEquals(ShootMode.SUCCESS, send.doInBackground());
        assertEquals("C0001S03", card.jobs.get(0).clip);
        assertEquals(1, card.jobs.get(0).serverId);

        // The screen's start asks for the camera's job list and shows it.
        activity.switchContents(ContentsType.JOB_LIST, new Bundle(), true);
        ShadowLooper.idleMainLooper();
        assertEquals(ContentsType.JOB_LIST, activity.currentContents);
        JobListFragment screen = (JobListFragment) activity.getSupportFragmentManager().findFragmentById(2131296786);
        TransferProgressView tab = (TransferProgressView) screen.presenter.transferPanel;
        waitUntil(() -> tab.adapter.getCount() == 1);
        assertEquals("C0001S03\nWait", ((TextView) tab.adapter.getView(0, null, tab.listView)).getText().toString());

        // The camera sends a fifth of the clip: its new job list sync id has the screen ask again.
        card.send();
        showsProgress(tab, 20);
        assertEquals("C0001S03\nTransferring 20%", ((TextView) tab.adapter.getView(0, null, tab.listView)).getText().toString());
        assertEquals(true, tab.progressText.getText().toString().startsWith("Total: 20%"));
        assertEquals(true, tab.detailText.getText().toString().startsWith("Clips: 0/1"));

        // The context menu's abort: the checked job is suspended at the camera.
        screen.onMessage("filelist select all");
        screen.onMessage("abort");
        waitUntil(() -> card.jobs.get(0).status == CameraCardStandIn.ABORTED);
        waitUntil(() -> JoblistStatus.ABORTED.equals(((JobItem) tab.adapter.getItem(0)).getStatus()));

        // The bottom menu's start has the camera resume it; the camera sends the rest.
        screen.onMessage("filelist select all");
        assertEquals("1 selected", screen.presenter.menu.title.getText().toString());
        ((View) screen.presenter.menu.buttons.get(JobMenuType.UploadStart.label)).performClick();
        waitUntil(() -> card.jobs.get(0).status == CameraCardStandIn.WAIT);
        for (int i = 0; i < 4; i++) {
            card.send();
        }
        showsProgress(tab, 100);
        assertEquals(JoblistStatus.COMPLETED, ((JobItem) tab.adapter.getItem(0)).getStatus());

        // The context menu's "delete complete", confirmed, has the camera delete the finished jobs,
        // and its result lets the jobs be checked again.
        screen.onMessage("delete complete");
        ShadowLooper.idleMainLooper();
        activity.findViewById(2131297969).performClick();
        waitUntil(() -> card.jobs.isEmpty() && tab.adapter.selectable);
        waitUntil(() -> tab.adapter.getCount() == 0);

        // The clip browser's import of a clip of the camera (TransferRequest) runs in the import tab, which shows its row.
        TransferRequest browserImport = new TransferRequest(activity, null);
        browserImport.clips = List.of(((List) ((Map) ClipLoader.collectProjectClips(RuntimeEnvironment.getApplication(), reader, false, null)
                .get("extslota")).get(ProxyResolution.HighRes)).get(1));
        browserImport.doInBackground();
        TransferAdapter importTab = screen.presenter.importPanel.adapter;
        JoblistData imported = JobController.getInstance().jobQueue.jobs.get(0);
        try {
            waitUntil(() -> importTab.jobList != null && importTab.jobList.findByKey(imported.getKey()) != null
                    && JoblistStatus.COMPLETED.equals(((JobItem) importTab.jobList.findByKey(imported.getKey())).getStatus()));
            int row = importTab.jobList.items.indexOf(importTab.jobList.findByKey(imported.getKey()));
            screen.presenter.jobListTab.tabContainer.getChildAt(1).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("C0002\nCompleted", ((TextView) screen.presenter.importPanel.listView.getChildAt(row)).getText().toString());
        } finally {
            JobController.getInstance().jobQueue.remove(Collections.singletonList(imported.getKey()));
        }

        // Once the screen is closed, a new job list sync id asks no more.
        activity.switchContents(ContentsType.SETTINGS, new Bundle(), true);
        ShadowLooper.idleMainLooper();
        long asked = asked();
        assertEquals(ShootMode.SUCCESS, reader.sendItems("1", clips, ""));
        card.send();
        Thread.sleep(300);
        assertEquals(asked, asked());
    }

    /** How often the camera was asked for its FTP job list. */
    private long asked() {
        return camera.operations.stream().filter(o -> o[0] == PtpOperationCode.SDIO_GetFtpJobList.code).count();
    }

    /** Waits (running the main thread's work) until the condition holds, and fails if it does not. */
    private static void waitUntil(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(true, condition.getAsBoolean());
    }

    /** Waits until the transfer tab shows the given progress (the camera's list reaches it on the main thread). */
    private static void showsProgress(TransferProgressView tab, int percent) throws Exception {
        waitUntil(() -> tab.progressBar.getProgress() == percent);
    }
}
