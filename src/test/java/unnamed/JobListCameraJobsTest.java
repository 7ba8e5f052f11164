package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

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
 * The job list screen's transfer tab (JOB_LIST) with a connected Wi-Fi camera whose session is a
 * stand-in link: the screen asks the camera for its FTP job list, shows the jobs of the camera's
 * replies, and its abort, start and delete send the job list controls the camera receives. An import
 * job queued while the screen shows appears in its import tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JobListCameraJobsTest {
    private ConnectionManager2 previousManager;
    private CameraDeviceRegistry previousRegistry;
    private DeviceNameResolver previousResolver;

    @Before
    public void saveSingletons() {
        previousManager = ConnectionManager2.instance;
        previousRegistry = CameraDeviceRegistry.INSTANCE;
        previousResolver = DeviceNameResolver.instance;
    }

    @After
    public void restoreSingletons() {
        ConnectionManager2.instance = previousManager;
        CameraDeviceRegistry.INSTANCE = previousRegistry;
        DeviceNameResolver.instance = previousResolver;
    }

    @Test
    public void theCamerasFtpJobShowsInTheTransferTabAndItsActionsReachTheCamera() throws Exception {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppInitializer.init(RuntimeEnvironment.getApplication());
        CameraDeviceRegistry.INSTANCE = null;
        DeviceNameResolver.instance = null;
        ConnectionManager2.init();
        ConnectionManager2 manager = ConnectionManager2.instance;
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

        // The camera connected (CameraRecordStartTest): its session's device info lists the FTP job list.
        FunctionTable table = new FunctionTable();
        table.mainTable = FunctionTable.parse("[CAM-A1,CAMA1,0x1,-,true,-,1:CONSTANT_REC_CONTROL],[CAM-B2,CAMB2,0x2,-,false,-]");
        table.fallbackTable = new HashMap();
        manager.credentials.userStore = table;
        manager.connectorInfoMap.registerDevice("127.0.0.1",
                new ConnectionConfig("CAMA1", "Camera", "SN0001", "1.00", 3, new HashMap()),
                new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
        CameraDevice2 device = manager.getConnectionSettings("CAMA1", "SN0001");
        CameraConfigBuilder moduleData = new CameraConfigBuilder(device);
        manager.setConnected("CAMA1", "SN0001");
        manager.setCommunicationData(device, moduleData);
        CameraRecordStartTest.CameraLink link = new CameraRecordStartTest.CameraLink();
        LiveViewSession client = new LiveViewSession(false);
        RetryingConnection connection = new RetryingConnection(false, client);
        connection.attach(link, link);
        connection.connected.set(true);
        DeviceInfoDataset deviceInfo = new DeviceInfoDataset();
        deviceInfo.values = new LinkedList(Collections.singletonList(PtpOperationCode.SDIO_GetFtpJobList));
        connection.deviceInfoCache.deviceMap = deviceInfo;
        client.session = connection;
        CameraFocusStateReader camera = moduleData.pipeline.mCommunicationModule;
        camera.ptpSession = client;
        camera.callback = new CameraDeviceCallback(manager, moduleData);
        camera.onInitialized(null, new LinkedHashMap(), new LinkedHashMap(), deviceInfo, null, new LinkedHashMap(), null, new LinkedHashMap());

        // The initialized camera is asked for its job list: one job transferring, 1000 of 2048 bytes.
        answer(asked(link), 3, 0x200, 1000L);
        for (long end = System.currentTimeMillis() + 5000; camera.cameraSettings.getFtpJobList().isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        // The screen's start shows the camera's job list, and asks for it again.
        activity.switchContents(ContentsType.JOB_LIST, new Bundle(), true);
        ShadowLooper.idleMainLooper();
        assertEquals(ContentsType.JOB_LIST, activity.currentContents);
        JobListFragment screen = (JobListFragment) activity.getSupportFragmentManager().findFragmentById(2131296786);
        TransferProgressView tab = (TransferProgressView) screen.presenter.transferPanel;
        assertEquals(1, tab.adapter.getCount());
        JobItem job = (JobItem) tab.adapter.getItem(0);
        assertEquals(JoblistStatus.TRANSFERRING, job.getStatus());
        assertEquals("C0001\nTransferring 48%", ((TextView) tab.adapter.getView(0, null, tab.listView)).getText().toString());
        assertEquals(48, tab.progressBar.getProgress());
        Transaction request = asked(link);
        screen.onMessage("filelist select all");

        // The camera's reply goes on to the screen; the new list keeps the job checked.
        answer(request, 4, 0x200, 1536L);
        showsProgress(tab, 75);

        // The context menu's abort: the checked job is suspended by its id.
        screen.onMessage("abort");
        controlsJob11(link, FtpJobControl.Suspend);

        // While the screen shows, a new sync id of the camera's job list (a property change) asks
        // again: the camera lists the job aborted; the bottom menu's start has the camera resume it.
        answer(askedAgain(connection, link, 5), 5, 0x800, 1024L);
        showsProgress(tab, 50);
        assertEquals(JoblistStatus.ABORTED, ((JobItem) tab.adapter.getItem(0)).getStatus());
        screen.onMessage("filelist select all");
        ((View) screen.presenter.menu.buttons.get(JobMenuType.UploadStart.label)).performClick();
        controlsJob11(link, FtpJobControl.Resume);

        // The job completed; the context menu's "delete complete", confirmed, has the camera delete
        // the finished jobs, and its result lets the jobs be checked again.
        answer(askedAgain(connection, link, 6), 6, 0x400, 2048L);
        showsProgress(tab, 100);
        screen.onMessage("delete complete");
        ShadowLooper.idleMainLooper();
        activity.findViewById(2131297969).performClick();
        assertEquals(false, tab.adapter.selectable);
        Transaction delete = link.sent.poll(5, TimeUnit.SECONDS);
        assertNotNull(delete);
        assertArrayEquals(new int[]{FtpJobControl.Delete.code, SelectionMode.FinishedAll.code}, delete.args);
        delete.listener.onItems(PtpOperationCode.SDIO_ControlFtpJobList, Collections.emptyList());
        for (long end = System.currentTimeMillis() + 5000; !tab.adapter.selectable && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(true, tab.adapter.selectable);

        // An import job queued while the screen shows (as the clip browser's TransferRequest queues
        // it) appears in the import tab.
        JoblistData imported = new JoblistData(camera, device, new LocalStorageProxyConfig("/DCIM/C0002.MP4", new ArrayList(),
                new ArrayList(), "", "", "", 0.0, "MP4", "", "localstorage", "", "", "42"));
        JobController.getInstance().jobQueue.add(Collections.singletonList(imported));
        TransferAdapter importTab = screen.presenter.importPanel.adapter;
        for (long end = System.currentTimeMillis() + 5000; (importTab.jobList == null || importTab.jobList.findByKey(imported.getKey()) == null)
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        JobController.getInstance().jobQueue.remove(Collections.singletonList(imported.getKey()));
        int row = importTab.jobList.items.indexOf(importTab.jobList.findByKey(imported.getKey()));
        assertEquals("C0002\nWait", ((TextView) importTab.getView(row, null, null)).getText().toString());

        // Once the screen is closed, a new sync id asks no more.
        activity.switchContents(ContentsType.SETTINGS, new Bundle(), true);
        ShadowLooper.idleMainLooper();
        syncIdChanged(connection, 7);
        assertNull(link.sent.poll(300, TimeUnit.MILLISECONDS));
    }

    /** A new sync id of the camera's job list (a property change): the job list is asked again. */
    private static Transaction askedAgain(RetryingConnection connection, CameraRecordStartTest.CameraLink link, long syncId) throws Exception {
        syncIdChanged(connection, syncId);
        return asked(link);
    }

    /** The property cache's listeners hear the camera's new job list sync id. */
    private static void syncIdChanged(RetryingConnection connection, long syncId) {
        LinkedHashMap changed = new LinkedHashMap();
        changed.put(CameraPropertyCode.SyncIDForFTPJobList, new DevicePropInfo(CameraPropertyCode.SyncIDForFTPJobList, ValueType.UINT32, null, null, 0L, syncId, null, null, null, 0L, 0L, 0L, null, null));
        for (Object listener : new ArrayList(connection.propertyCache.listeners)) {
            ((ResultListener) listener).onMapUpdated(changed);
        }
    }

    private static Transaction asked(CameraRecordStartTest.CameraLink link) throws Exception {
        Transaction request = link.sent.poll(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals(PtpOperationCode.SDIO_GetFtpJobList, request.kind);
        return request;
    }

    /** The camera receives the job list control for job 11 alone, and takes it. */
    private static void controlsJob11(CameraRecordStartTest.CameraLink link, FtpJobControl expected) throws Exception {
        Transaction control = link.sent.poll(5, TimeUnit.SECONDS);
        assertNotNull(control);
        assertEquals(PtpOperationCode.SDIO_ControlFtpJobList, control.kind);
        assertArrayEquals(new int[]{expected.code}, control.args);
        ByteBuffer data = ByteBuffer.wrap(control.data).order(ByteOrder.LITTLE_ENDIAN);
        data.position(data.getInt());
        assertEquals(101, data.getShort());
        data.getShort();
        assertEquals(1, data.getInt());
        assertEquals(8, data.getInt());
        assertEquals(11, data.getInt());
        control.listener.onItems(PtpOperationCode.SDIO_ControlFtpJobList, Collections.emptyList());
    }

    /**
     * Answers a job list request with the camera's list (version 101) of one job, id 11 of slot A
     * on server 7, of 2048 bytes.
     */
    private static void answer(Transaction request, int syncId, int status, long transferred) {
        ByteBuffer data = ByteBuffer.allocate(96).order(ByteOrder.LITTLE_ENDIAN);
        data.putInt(8).putInt(0);
        data.putShort((short) 101).putShort((short) 0).putInt(syncId).putInt(1);
        int entry = data.position();
        data.putInt(0).putInt(11).putInt(7).putInt(2).putInt(status).putInt(0).putLong(2048L).putLong(transferred);
        for (String text : new String[] {"C0001", "C0001.MP4", "C0001M01.XML"}) {
            byte[] bytes = (text + "\0").getBytes(StandardCharsets.US_ASCII);
            data.put((byte) bytes.length).put(bytes);
        }
        data.putInt(entry, data.position() - entry);
        byte[] bytes = new byte[data.position()];
        data.flip();
        data.get(bytes);
        request.listener.onPacket(PtpOperationCode.SDIO_GetFtpJobList, 0, bytes.length, bytes);
        request.listener.onItems(PtpOperationCode.SDIO_GetFtpJobList, Collections.emptyList());
    }

    /** Waits until the transfer tab shows the given progress (the camera's list reaches it on the main thread). */
    private static void showsProgress(TransferProgressView tab, int percent) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; tab.progressBar.getProgress() != percent && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(percent, tab.progressBar.getProgress());
    }
}
