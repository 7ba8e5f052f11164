/*
 * Runs a CameraControlTask with control type 2 against a camera registered in ConnectionManager2,
 * whose PTP session only records transactions. The test initializes the app stores, registers and
 * connects a device, and points the reader's session at the recording link. It then runs
 * doInBackground on a worker, reads the two SDIO_ControlDevice transactions it sends, and answers
 * both. The shared singletons are saved first and restored in finally, so later tests see their
 * earlier state.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraRecordStartTest {
    /** Keeps what the session would send to the camera. */
    static final class CameraLink implements Connection, PermissionObserver {
        /**
         * submit and enqueue both land in this queue, so press and release come out in the order
         * sent.
         */
        final BlockingQueue<Transaction> sent = new LinkedBlockingQueue<>();

        @Override public void submit(Transaction transaction) { sent.add(transaction); }
        @Override public void enqueue(Transaction transaction) { sent.add(transaction); }
        @Override public void onResult(EnumSet events, PtpEventListener listener) { }
        @Override public void onCancel() { }
        @Override public void onRequest(EnumSet events, PtpEventListener listener) { }
    }

    /**
     * The monitor's record start (CameraControlTask RECORDING_START) on the connected Wi-Fi camera:
     * the movie-record button is pressed (Down) and released (Up) through SDIO_ControlDevice, and
     * the task ends once the camera took both.
     */
    @Test
    public void recordStartPressesAndReleasesTheMovieRecButton() throws Exception {
        // Both stores get the Robolectric application before ConnectionManager2.init runs.
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ConnectionManager2 previousManager = ConnectionManager2.instance;
        CameraDeviceRegistry previousRegistry = CameraDeviceRegistry.INSTANCE;
        DeviceNameResolver previousResolver = DeviceNameResolver.instance;
        ExecutorService runner = Executors.newSingleThreadExecutor();
        try {
            // Set to null before init; the previous objects are put back in finally.
            CameraDeviceRegistry.INSTANCE = null;
            DeviceNameResolver.instance = null;
            ConnectionManager2.init();
            ConnectionManager2 manager = ConnectionManager2.instance;
            manager.connectorInfoMap.registerDevice("127.0.0.1",
                    new ConnectionConfig("CAMA1", "Camera", "SN0001", "1.00", 3, new HashMap()),
                    new ConnectionConfig("", "", "", "", 1, new HashMap()), false, false, null, null);

            // Connected as the device callback's onOpened records it; the session is the camera link.
            CameraDevice2 device = manager.getConnectionSettings("CAMA1", "SN0001");
            // The module data's pipeline provides the CameraFocusStateReader whose session is
            // replaced below.
            CameraConfigBuilder moduleData = new CameraConfigBuilder(device);
            manager.setConnected("CAMA1", "SN0001");
            manager.setCommunicationData(device, moduleData);
            CameraLink link = new CameraLink();
            LiveViewSession client = new LiveViewSession(false);
            RetryingConnection connection = new RetryingConnection(false, client);
            connection.attach(link, link);
            // connected is set by hand, as no connect step runs.
            connection.connected.set(true);
            client.session = connection;
            CameraFocusStateReader camera = moduleData.pipeline.mCommunicationModule;
            camera.ptpSession = client;
            // Called with empty maps and null for the rest, including the job list that
            // CameraFtpSendTest passes.
            camera.onInitialized(null, new LinkedHashMap(), new LinkedHashMap(), null, null, new LinkedHashMap(), null, new LinkedHashMap());

            // The task gets an activity built by Robolectric and null as its second argument.
            CameraControlTask task = new CameraControlTask(Robolectric.buildActivity(MainActivity.class).get(), null);
            task.controlType = 2;   // RECORDING_START
            // doInBackground waits for the camera's answers, so it runs on the worker while the
            // test replies.
            Future<Object> result = runner.submit(task::doInBackground);

            // Each poll waits up to 5 seconds; a null means the task sent fewer than two requests.
            Transaction press = link.sent.poll(5, TimeUnit.SECONDS);
            Transaction release = link.sent.poll(5, TimeUnit.SECONDS);
            assertNotNull(press);
            assertNotNull(release);
            for (Transaction button : new Transaction[]{press, release}) {
                assertEquals(PtpOperationCode.SDIO_ControlDevice, button.kind);
                // Both carry the MovieRecButton code and 1, so only their data tells press from
                // release.
                assertArrayEquals(new int[]{SdiControlCode.MovieRecButton.code, 1}, button.args);
            }
            // The data is two bytes: the direction code, then 0.
            assertArrayEquals(new byte[]{(byte) DirectionCode.Down.getValue(), 0}, press.data);
            assertArrayEquals(new byte[]{(byte) DirectionCode.Up.getValue(), 0}, release.data);

            // Answering each request through its own listener with no items lets the task finish
            // and return TRUE.
            press.listener.onItems(PtpOperationCode.SDIO_ControlDevice, Collections.emptyList());
            release.listener.onItems(PtpOperationCode.SDIO_ControlDevice, Collections.emptyList());
            assertEquals(Boolean.TRUE, result.get(5, TimeUnit.SECONDS));
        } finally {
            // shutdownNow interrupts the task if it is still waiting after a failed assertion.
            runner.shutdownNow();
            // Restoring the singletons keeps this test's manager and device out of later tests.
            ConnectionManager2.instance = previousManager;
            CameraDeviceRegistry.INSTANCE = previousRegistry;
            DeviceNameResolver.instance = previousResolver;
        }
    }
}
