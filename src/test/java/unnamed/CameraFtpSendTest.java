/*
 * Checks the SDIO_ControlFtpJobList request that CameraFocusStateReader.sendItems builds to add a
 * clip to the camera's FTP job list, and how a busy reply is reported. The file also holds two
 * helpers that other tests reuse. CameraLink records every transaction instead of sending it.
 * reader() wires a LiveViewSession through a RetryingConnection to that link and initializes the
 * reader with job list version 101. sendItems waits for the answer, so it runs on a worker thread
 * while the test reads the queued request and answers it through the transaction's listener.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraFtpSendTest {
    /** Keeps what the session would send to the camera. */
    static final class CameraLink implements Connection, PermissionObserver {
        /**
         * submit and enqueue both land in this queue, so requests come out in the order they were
         * made, whichever path was used.
         */
        final BlockingQueue<Transaction> sent = new LinkedBlockingQueue<>();

        @Override public void submit(Transaction transaction) { sent.add(transaction); }
        @Override public void enqueue(Transaction transaction) { sent.add(transaction); }
        @Override public void onResult(EnumSet events, PtpEventListener listener) { }
        @Override public void onCancel() { }
        @Override public void onRequest(EnumSet events, PtpEventListener listener) { }
    }

    /** A camera's reader whose session sends to link, its FTP job list protocol version 101. */
    static CameraFocusStateReader reader(CameraLink link) {
        LiveViewSession client = new LiveViewSession(false);
        RetryingConnection connection = new RetryingConnection(false, client);
        // The same link serves as the Connection and as the PermissionObserver.
        connection.attach(link, link);
        // connected is set by hand; no connect call is made on this connection.
        connection.connected.set(true);
        client.session = connection;
        CommunicationSettingData settings = new CommunicationSettingData(0, "user", "pass", "model", "serial", "1", "127.0.0.1", 15740, null, null);
        CameraFocusStateReader reader = new CameraFocusStateReader(settings, null, null, null);
        reader.ptpSession = client;
        EventArgs jobList = new EventArgs();
        jobList.version = 101;
        // Only the fifth argument carries data: the job list info whose version the request
        // encodes. The maps are empty and the rest are null.
        reader.onInitialized(null, new LinkedHashMap(), new LinkedHashMap(), null, jobList, new LinkedHashMap(), null, new LinkedHashMap());
        return reader;
    }

    private static byte[] string(String text) {
        // Strings in the request are ASCII with a terminating zero, so "dir" becomes 4 bytes and
        // its length byte reads 4.
        return (text + "\0").getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Sending a clip to the camera's FTP server: one added job (server id, slot id, clip name,
     * directory) in an SDIO_ControlFtpJobList request; a busy camera comes back as DEVICE_BUSY.
     */
    @Test
    public void sendAddsAnFtpJobAndReportsABusyCamera() throws Exception {
        CameraLink link = new CameraLink();
        CameraFocusStateReader reader = reader(link);
        ArrayList clips = new ArrayList();
        clips.add(new ClipInfo("C0001", "extslota", "M4ROOT", Collections.emptyList()));
        ExecutorService runner = Executors.newSingleThreadExecutor();
        try {
            // sendItems waits for the camera's answer, so calling it on this thread would block
            // before the test could reply.
            Future<ShootMode> result = runner.submit(() -> reader.sendItems("7", clips, "dir"));

            Transaction request = link.sent.poll(5, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals(PtpOperationCode.SDIO_ControlFtpJobList, request.kind);
            assertArrayEquals(new int[]{FtpJobControl.Add.code}, request.args);
            ByteBuffer data = ByteBuffer.wrap(request.data).order(ByteOrder.LITTLE_ENDIAN);
            // The request starts with two ints: the offset of the list body, and a size that must
            // equal 8 plus the entry size.
            int versionOffset = data.getInt();
            int size = data.getInt();
            data.position(versionOffset);
            // The version 101 from reader() comes first, then a short the test skips, then the job
            // count 1.
            assertEquals(101, data.getShort());
            data.getShort();
            assertEquals(1, data.getInt());
            int entrySize = data.getInt();
            assertEquals(size, 8 + entrySize);
            assertEquals(7, data.getInt());                         // the server id
            assertEquals(2, data.getInt());                         // slot A
            // Each string is a length byte that counts the terminator, then the bytes, so "C0001"
            // takes 1 + 6 bytes.
            byte[] name = new byte[data.get()];
            data.get(name);
            assertArrayEquals(string("C0001"), name);
            byte[] directory = new byte[data.get()];
            data.get(directory);
            assertArrayEquals(string("dir"), directory);

            // Answering through the request's own listener, as the camera would, releases
            // sendItems; DeviceBusy maps to ShootMode.DEVICE_BUSY.
            request.listener.onEvent(PtpOperationCode.SDIO_ControlFtpJobList, PtpResponseCode.DeviceBusy, Collections.emptyList());
            assertEquals(ShootMode.DEVICE_BUSY, result.get(5, TimeUnit.SECONDS));
        } finally {
            // shutdownNow interrupts sendItems if an assertion failed before the reply, so the
            // worker does not stay blocked.
            runner.shutdownNow();
        }
    }
}
