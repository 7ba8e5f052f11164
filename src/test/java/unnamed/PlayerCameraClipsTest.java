package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sun.net.httpserver.HttpServer;

import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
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
    private static final String PROFILE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<MediaProfile>\n"
            + "  <Contents>\n"
            + "    <Material uri=\"./Clip/C0001.MP4\" type=\"MP4\" videoType=\"AVC_3840_2160_HP@L51\" fps=\"25p\"\n"
            + "        dur=\"600\" ch=\"2\" audioType=\"LPCM16\" umid=\"U1\" status=\"OK\">\n"
            + "      <RelevantInfo uri=\"./Clip/C0001M01.XML\" type=\"XML\"/>\n"
            + "      <RelevantInfo uri=\"./Thmbnl/C0001T01.JPG\" type=\"JPG\"/>\n"
            + "    </Material>\n"
            + "    <Material uri=\"./Clip/C0002.MP4\" type=\"MP4\" videoType=\"AVC_3840_2160_HP@L51\" fps=\"50p\"\n"
            + "        dur=\"100\" ch=\"2\" audioType=\"LPCM16\" umid=\"U2\" status=\"OK\"/>\n"
            + "  </Contents>\n"
            + "</MediaProfile>\n";

    private HttpServer server;
    private String root;
    private volatile String authorization;
    private volatile boolean secondClipServed;

    @Before
    public void setUp() throws Exception {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        PreferenceStore.put(PreferenceKey.SEARCH_NETWORK, NetworkInterfaceType.USB_TETHERING);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/A/PRIVATE/M4ROOT/MEDIAPRO.XML", exchange -> {
            byte[] body = PROFILE.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/A/PRIVATE/M4ROOT/Clip/C0001.MP4", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] body = "clip bytes".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/A/PRIVATE/M4ROOT/Clip/C0002.MP4", exchange -> {
            byte[] body = "second clip".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(secondClipServed ? 200 : 404, secondClipServed ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(secondClipServed ? body : new byte[0]);
            }
        });
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/A/PRIVATE/M4ROOT";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The camera's drives list gives each project's clip index URL; the clip list is filled from
     * the index the camera serves there, one clip a material, in the index's order, with paths on
     * the camera. A drive without a URL lists no clips until the camera reports a card's.
     */
    @Test
    public void cameraClipListFillsFromTheCardsClipIndex() throws Exception {
        CameraFocusStateReader camera = camera();
        HashMap projects = ClipLoader.collectProjectClips(RuntimeEnvironment.getApplication(), camera, false, null);

        assertEquals(2, projects.size());
        assertNull(projects.get("extslotb"));
        List clips = (List) ((Map) projects.get("extslota")).get(ProxyResolution.HighRes);
        assertEquals(2, clips.size());
        MediaClip first = (MediaClip) clips.get(0);
        assertEquals(root + "/Clip/C0001.MP4", first.clipUri);
        assertEquals("C0001", first.getFileName(false));
        assertEquals(root + "/Clip/C0001M01.XML", first.nrtMetadataUri);
        assertEquals("extslota", first.getDriveKey());
        assertEquals("U1", first.umid);
        assertEquals(24.0, first.length, 0.0);
        assertEquals(List.of(root + "/Clip/C0001.MP4"), first.downloadUriList);
        MediaClip second = (MediaClip) clips.get(1);
        assertEquals(1, second.index);
        assertEquals(2.0, second.length, 0.0);

        // A card put in slot 2: the answer to the property change event gives its clip index URL.
        properties(camera, true, 1, profileUrl(0xd032, root + "/MEDIAPRO.XML"));
        for (int i = 0; i < 200 && camera.connectorStatus.wirelessModuleStatus.driveStatus.findSlot(false, "extslotb").url.isEmpty(); i++) {
            Thread.sleep(25);
        }
        projects = ClipLoader.collectProjectClips(RuntimeEnvironment.getApplication(), camera, false, null);
        assertEquals(2, ((List) ((Map) projects.get("extslotb")).get(ProxyResolution.HighRes)).size());
    }

    /**
     * Import jobs of two clips of the connected camera wait in the job queue; the camera's worker
     * downloads the one the camera serves (with the camera's credentials) and marks it completed,
     * and marks the one it cannot get failed. The job list then lists both, with nothing left
     * running. Retried for the connected camera, the failed job waits again, first in the list,
     * and completes once the camera serves its file.
     */
    @Test
    public void importJobsOfCameraClipsRunToCompletedOrFailed() throws Exception {
        ConnectionManager2 previousManager = ConnectionManager2.instance;
        CameraDeviceRegistry previousRegistry = CameraDeviceRegistry.INSTANCE;
        DeviceNameResolver previousResolver = DeviceNameResolver.instance;
        try {
            importJobsOfTheConnectedCamera();
        } finally {
            ConnectionManager2.instance = previousManager;
            CameraDeviceRegistry.INSTANCE = previousRegistry;
            DeviceNameResolver.instance = previousResolver;
        }
    }

    /** The camera is connected as the device callback's onOpened records it (as in CameraRecordStartTest). */
    private void importJobsOfTheConnectedCamera() throws Exception {
        AppInitializer.init(RuntimeEnvironment.getApplication());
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
        assertSame(camera, manager.getWirelessPtpManager(device));
        camera.metadata.wirelessModuleStatus.driveStatus.entries.add(drive("extslota", root + "/MEDIAPRO.XML"));
        List clips = (List) ((Map) ClipLoader.collectProjectClips(RuntimeEnvironment.getApplication(), camera, false, null)
                .get("extslota")).get(ProxyResolution.HighRes);
        JoblistData served = new JoblistData(camera, device, (MediaClip) clips.get(0));
        JoblistData missing = new JoblistData(camera, device, (MediaClip) clips.get(1));
        JobController controller = JobController.getInstance();
        controller.jobQueue.add(Arrays.asList(served, missing));
        assertEquals(JoblistStatus.WAIT, served.getStatus());

        runWorker(controller, camera, served, missing);

        assertEquals(JoblistStatus.COMPLETED, served.getStatus());
        assertEquals(100, served.getTransferredPercent());
        assertEquals("clip bytes", new String(Files.readAllBytes(new File(JobController.outputDir(), "C0001.MP4").toPath()),
                StandardCharsets.UTF_8));
        assertEquals("Basic " + Base64.encodeToString((camera.userName + ":" + camera.password).getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP), authorization);
        assertEquals(JoblistStatus.FAILED, missing.getStatus());
        assertEquals(JoblistErrorDetail.Unknown, missing.getErrorDetailType());

        ImportProgressView importTab = new ImportProgressView(new RelativeLayout(RuntimeEnvironment.getApplication()), null);
        importTab.setJobList(new JobList2(new ArrayList<>(controller.jobQueue.jobs), controller.jobQueue.jobs.size()));
        assertEquals(2, importTab.adapter.getCount());
        assertEquals("C0001", ((TextView) importTab.adapter.getView(0, null, importTab.listView)).getText().toString());
        assertEquals(View.GONE, importTab.emptyView.getVisibility());
        assertFalse(importTab.adapter.jobList.hasActiveJobs());

        JobStatusUpdater retry = new JobStatusUpdater(Robolectric.buildActivity(MainActivity.class).get(), null);
        retry.jobList = new ArrayList<>(List.of(missing));
        retry.connectionHolder = device;
        retry.doInBackground();
        assertEquals(JoblistStatus.WAIT, missing.getStatus());
        assertSame(missing, controller.jobQueue.jobs.get(0));
        secondClipServed = true;
        runWorker(controller, camera, missing);
        assertEquals(JoblistStatus.COMPLETED, missing.getStatus());
        controller.jobQueue.remove(Arrays.asList(served.getKey(), missing.getKey()));
    }

    /** The camera's import worker, as CameraDeviceCallback starts it, until the jobs are done. */
    private static void runWorker(JobController controller, CameraFocusStateReader camera, JoblistData... jobs) throws Exception {
        JobTask worker = new JobTask(controller, RuntimeEnvironment.getApplication(), controller.jobQueue, camera.projectName, camera.projectPath);
        worker.start();
        for (int i = 0; i < 200 && Arrays.stream(jobs).anyMatch(PlayerCameraClipsTest::running); i++) {
            Thread.sleep(25);
        }
        worker.cancel();
        worker.join(2000);
    }

    private static boolean running(JoblistData job) {
        return JoblistStatus.WAIT.equals(job.getStatus()) || JoblistStatus.TRANSFERRING.equals(job.getStatus());
    }

    /**
     * The connected camera as its connection makes it, with its credentials and the monitor's
     * status of its exposure and iris: its drives come from the camera's property descriptions
     * reply (SDIO_GetAllExtDevicePropInfo) once its session is initialized: slot 1 with its clip
     * index URL and remaining time, slot 2 with no URL.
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
        ByteBuffer slots = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        slots.putShort((short) 0xd248).putShort((short) 2).put((byte) 0).put((byte) 2).put((byte) 0).put((byte) 1).put((byte) 0);
        slots.putShort((short) 0xd24a).putShort((short) 6).put((byte) 0).put((byte) 2).putInt(0).putInt(7200).put((byte) 0);
        properties(camera, false, 4, Arrays.copyOf(slots.array(), slots.position()), profileUrl(0xd031, root + "/MEDIAPRO.XML"),
                profileUrl(0xd032, ""));
        SupportedCodes supported = new SupportedCodes();
        supported.first = EnumSet.of(CameraPropertyCode.MediaSLOT1Status, CameraPropertyCode.MediaSLOT2Status);
        camera.onInitialized(supported, (LinkedHashMap) camera.ptpSession.session.propertyCache.deviceMap, new LinkedHashMap(), null, null,
                new LinkedHashMap(), null, new LinkedHashMap());
        assertEquals(7200L, status.wirelessModuleStatus.driveStatus.findSlot(false, "extslota").remainingSeconds);
        return camera;
    }

    /** The camera's answer to the session's property descriptions request: count entries, as bytes. */
    private static void properties(CameraFocusStateReader camera, boolean changed, int count, byte[]... entries) {
        ByteBuffer reply = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN).putLong(count);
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
