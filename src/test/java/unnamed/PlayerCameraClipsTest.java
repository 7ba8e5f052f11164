package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistErrorDetail;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerCameraClipsTest {
    private CameraCardStandIn card;
    private String root;

    @Before
    public void setUp() throws Exception {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, NetworkInterfaceType.USB_TETHERING);
        card = new CameraCardStandIn(InetAddress.getLoopbackAddress());
        root = card.profileUrl.substring(0, card.profileUrl.lastIndexOf('/'));
    }

    @After
    public void tearDown() {
        card.stop();
    }

    /**
     * The camera's drives list gives each project's clip index URL; the clip list is filled from
     * the index the camera's card serves there, one clip a material, in the index's order, with
     * paths on the camera. A drive without a URL lists no clips until the camera reports a card's.
     */
    @Test
    public void cameraClipListFillsFromTheCardsClipIndex() throws Exception {
        CameraFocusStateReader camera = camera();
        HashMap projects = ClipLoader.collectProjectClips(RuntimeEnvironment.getApplication(), camera, false, null);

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

        // A card put in slot 2: the answer to the property change event gives its clip index URL.
        properties(camera, true, 1, profileUrl(0xd032, card.profileUrl));
        for (int i = 0; i < 200 && camera.connectorStatus.wirelessModuleStatus.driveStatus.findSlot(false, "extslotb").url.isEmpty(); i++) {
            Thread.sleep(25);
        }
        projects = ClipLoader.collectProjectClips(RuntimeEnvironment.getApplication(), camera, false, null);
        assertEquals(3, ((List) ((Map) projects.get("extslotb")).get(ProxyResolution.HighRes)).size());
    }

    /**
     * The clip browser's import of three clips of the connected camera (TransferRequest) queues a
     * job a clip; the worker the camera's open starts (the device callback's onOpened) downloads
     * the two the card holds (with the camera's credentials) and marks them completed, and marks the
     * one the card does not hold failed. The import tab then lists the three, with nothing left
     * running. Retried for the connected camera, the failed job waits again, first in the list,
     * and fails again.
     */
    @Test
    public void importJobsOfCameraClipsRunToCompletedOrFailed() throws Exception {
        ConnectionManager2 previousManager = ConnectionManager2.instance;
        CameraDeviceRegistry previousRegistry = CameraDeviceRegistry.INSTANCE;
        DeviceNameResolver previousResolver = DeviceNameResolver.instance;
        try {
            importJobsOfTheConnectedCamera();
        } finally {
            JobTask worker = JobController.getInstance().worker;
            if (worker != null) {
                worker.cancel();
            }
            ConnectionManager2.instance = previousManager;
            CameraDeviceRegistry.INSTANCE = previousRegistry;
            DeviceNameResolver.instance = previousResolver;
        }
    }

    /** The camera opened as its connection opens it: the device callback's onOpened registers it and starts its worker. */
    private void importJobsOfTheConnectedCamera() throws Exception {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        Bootstrap.start();
        CameraDeviceRegistry.INSTANCE = null;
        DeviceNameResolver.instance = null;
        FunctionTable table = new FunctionTable();
        table.mainTable = FunctionTable.parse("[CAM-A1,CAMA1,0x1,-,true,-,1:CONSTANT_REC_CONTROL]");
        table.fallbackTable = new HashMap();
        DeviceNameResolver.getInstance().userStore = table;
        ConnectionManager2.init();
        ConnectionManager2 manager = ConnectionManager2.instance;
        manager.connectorInfoMap.registerDevice("127.0.0.1", new ConnectionConfig("CAMA1", "Camera", "SN0001", "1.00", 3,
                new HashMap(Map.of("key device info server type", "value pro camera remote control"))),
                new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);
        CameraDevice2 device = manager.getConnectionSettings("CAMA1", "SN0001");
        CameraConfigBuilder connection = new CameraConfigBuilder(device);
        CameraFocusStateReader camera = connection.pipeline.mCommunicationModule;
        camera.callback = new CameraDeviceCallback(manager, connection);
        camera.callback.onReset();
        assertSame(camera, manager.getWirelessPtpManager(device));
        camera.metadata.wirelessModuleStatus.driveStatus.entries.add(drive("extslota", card.profileUrl));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        TransferRequest browserImport = new TransferRequest(activity, null);
        browserImport.clips = (List) ((Map) ClipLoader.collectProjectClips(RuntimeEnvironment.getApplication(), camera, false, null)
                .get("extslota")).get(ProxyResolution.HighRes);
        browserImport.doInBackground();
        JobController controller = JobController.getInstance();
        List<JoblistData> jobs = new ArrayList<>(controller.jobQueue.jobs);
        assertEquals(3, jobs.size());
        waitFor(jobs);

        JoblistData served = jobs.get(0);
        assertEquals(JoblistStatus.COMPLETED, served.getStatus());
        assertEquals(100, served.getTransferredPercent());
        assertArrayEquals(Files.readAllBytes(new File(card.dir, "A/PRIVATE/M4ROOT/Clip/C0001.MP4").toPath()),
                Files.readAllBytes(new File(JobController.outputDir(), "C0001.MP4").toPath()));
        assertEquals("Basic " + Base64.encodeToString((camera.userName + ":" + camera.password).getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP), card.lastAuthorization);
        assertEquals(JoblistStatus.COMPLETED, jobs.get(1).getStatus());
        JoblistData missing = jobs.get(2);
        assertEquals(JoblistStatus.FAILED, missing.getStatus());
        assertEquals(JoblistErrorDetail.Unknown, missing.getErrorDetailType());

        ImportProgressView importTab = new ImportProgressView(new RelativeLayout(RuntimeEnvironment.getApplication()), null);
        importTab.setJobList(new JobList2(new ArrayList<>(controller.jobQueue.jobs), controller.jobQueue.jobs.size()));
        assertEquals(3, importTab.adapter.getCount());
        assertEquals("C0003\nFailed: Unknown", ((TextView) importTab.adapter.getView(2, null, importTab.listView)).getText().toString());
        assertEquals(View.GONE, importTab.emptyView.getVisibility());
        assertFalse(importTab.adapter.jobList.hasActiveJobs());

        JobStatusUpdater retry = new JobStatusUpdater(activity, null);
        retry.jobList = new ArrayList<>(List.of(missing));
        retry.connectionHolder = device;
        retry.doInBackground();
        assertSame(missing, controller.jobQueue.jobs.get(0));
        waitFor(List.of(missing));
        assertEquals(JoblistStatus.FAILED, missing.getStatus());
        controller.jobQueue.remove(jobs.stream().map(JoblistData::getKey).collect(Collectors.toList()));
    }

    /** Waits until the camera's worker is done with the jobs. */
    private static void waitFor(List<JoblistData> jobs) throws Exception {
        for (int i = 0; i < 200 && jobs.stream().anyMatch(PlayerCameraClipsTest::running); i++) {
            Thread.sleep(25);
        }
    }

    private static boolean running(JoblistData job) {
        return JoblistStatus.WAIT.equals(job.getStatus()) || JoblistStatus.TRANSFERRING.equals(job.getStatus());
    }

    /**
     * The connected camera as its connection makes it, with its credentials and the monitor's
     * status of its exposure and iris: its drives come from the camera's property descriptions
     * reply (SDIO_GetAllExtDevicePropInfo, the card's properties) once its session is initialized:
     * slot 1 with its clip index URL, slot 2 with no URL.
     */
    private CameraFocusStateReader camera() {
        ConnectorStatus status = new ConnectorStatus();
        status.wirelessModuleStatus = new WirelessModuleStatus();
        status.monitorStatus = new MonitorStatus();
        status.monitorStatus.cameraStatus = new CameraStatus2();
        status.monitorStatus.cameraStatus.ev = new Ev();
        status.monitorStatus.cameraStatus.iris = new Iris();
        status.monitorStatus.cameraStatus.iris.irisValueStatus = new IrisValueStatus();
        CameraFocusStateReader camera = new CameraFocusStateReader(new CommunicationSettingData(0, "admin", "pw", "ILME-FX6", "0012", "1.0",
                "127.0.0.1", 0, null, null), status, null, null);
        CameraFtpSendTest.CameraLink link = new CameraFtpSendTest.CameraLink();
        camera.ptpSession = new LiveViewSession(false);
        camera.ptpSession.session = new RetryingConnection(false, camera.ptpSession);
        camera.ptpSession.session.attach(link, link);
        List<byte[]> entries = card.properties();
        properties(camera, false, entries.size(), entries.toArray(new byte[0][]));
        SupportedCodes supported = new SupportedCodes();
        supported.first = EnumSet.of(CameraPropertyCode.MediaSLOT1Status, CameraPropertyCode.MediaSLOT2Status);
        camera.onInitialized(supported, (LinkedHashMap) camera.ptpSession.session.propertyCache.deviceMap, new LinkedHashMap(), null, null,
                new LinkedHashMap(), null, new LinkedHashMap());
        assertEquals(card.profileUrl, status.wirelessModuleStatus.driveStatus.findSlot(false, "extslota").url);
        return camera;
    }

    /** The camera's answer to the session's property descriptions request: count entries, as bytes. */
    private static void properties(CameraFocusStateReader camera, boolean changed, int count, byte[]... entries) {
        ByteBuffer reply = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN).putLong(count);
        for (byte[] entry : entries) {
            reply.put(entry);
        }
        byte[] bytes = Arrays.copyOf(reply.array(), reply.position());
        ConnectionHost session = camera.ptpSession.session;
        DataCollector collector = new DataCollector(session.sender, 1);
        collector.getAllDevicePropInfo(changed, session.propertyCache);
        collector.onPacket(PtpOperationCode.SDIO_GetAllExtDevicePropInfo, 0, bytes.length, bytes);
        collector.onItems(PtpOperationCode.SDIO_GetAllExtDevicePropInfo, Collections.emptyList());
    }

    /** A slot's clip index URL property (a PTP string: its length in characters, then UTF-16LE). */
    private static byte[] profileUrl(int code, String url) {
        byte[] text = url.isEmpty() ? new byte[0] : (url + "\0").getBytes(StandardCharsets.UTF_16LE);
        ByteBuffer entry = ByteBuffer.allocate(9 + text.length).order(ByteOrder.LITTLE_ENDIAN);
        entry.putShort((short) code).putShort((short) 0xffff).put((byte) 0).put((byte) 2).put((byte) 0).put((byte) (text.length / 2)).put(text);
        return entry.put((byte) 0).array();
    }

    private static ProjectInfo drive(String name, String url) {
        ProjectInfo drive = new ProjectInfo();
        drive.name = name;
        drive.url = url;
        return drive;
    }
}
