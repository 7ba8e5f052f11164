package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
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
public class MonitorLutImportTest {
    /** Keeps what the session would send to the camera, and the result listener it registers. */
    static final class CameraLink implements Connection, PermissionObserver {
        final BlockingQueue<Transaction> sent = new LinkedBlockingQueue<>();
        final BlockingQueue<EventListener2> resultListeners = new LinkedBlockingQueue<>();

        @Override public void submit(Transaction transaction) { sent.add(transaction); }
        @Override public void enqueue(Transaction transaction) { sent.add(transaction); }
        @Override public void onResult(EnumSet events, EventListener2 listener) { resultListeners.add(listener); }
        @Override public void onCancel() { }
        @Override public void onRequest(EnumSet events, EventListener2 listener) { }
    }

    private static DevicePropInfo property(CameraPropertyCode code, long value) {
        return new DevicePropInfo(code, ValueType.UINT32, FormFlag.GetSet, GetSetFlag.True, value, value,
                null, null, FormType.Undefined, -1L, -1L, -1L, null, null);
    }

    /**
     * The user LUT import: the file goes out in an SDIO_UploadData request (version, header, the
     * NUL-terminated name at 20, the body), the slot in the control request that follows, and the
     * camera's answer that the name is invalid comes back as a name conflict.
     */
    @Test
    public void importUploadsTheFileThenTheSlotAndMapsTheAnswer() throws Exception {
        CameraLink link = new CameraLink();
        LiveViewSession client = new LiveViewSession(false);
        RetryingConnection connection = new RetryingConnection(false, client);
        connection.attach(link, link);
        connection.connected.set(true);
        LinkedHashMap properties = new LinkedHashMap();
        properties.put(CameraPropertyCode.BaseLookImportCommandVersion, property(CameraPropertyCode.BaseLookImportCommandVersion, 100L));
        properties.put(CameraPropertyCode.MaximumNumberOfBytes, property(CameraPropertyCode.MaximumNumberOfBytes, 1048576L));
        connection.propertyCache.deviceMap = properties;
        client.session = connection;
        CameraPropertyStore store = new CameraPropertyStore();
        store.ptpIpClient = client;

        byte[] body = "LUT_3D_SIZE 2\n".getBytes(StandardCharsets.US_ASCII);
        ExecutorService runner = Executors.newSingleThreadExecutor();
        try {
            Future<ImportError> result = runner.submit(() ->
                    ImportCommand.importFile(store, "look.cube", new ByteArrayInputStream(body), 2));

            Transaction upload = link.sent.poll(5, TimeUnit.SECONDS);
            assertNotNull(upload);
            assertEquals(PtpOperationCode.SDIO_UploadData, upload.kind);
            assertEquals(DataPhase2.DataOutPhase, upload.dataPhase);
            assertArrayEquals(new int[]{131073}, upload.args);
            ByteBuffer data = ByteBuffer.wrap(upload.data).order(ByteOrder.LITTLE_ENDIAN);
            assertEquals(100, data.getInt());
            assertEquals(20, data.getInt());
            assertEquals(10, data.getInt());       // "look.cube" and its NUL
            assertEquals(30, data.getInt());       // where the body begins
            assertEquals(body.length, data.getInt());
            byte[] name = new byte[10];
            data.get(name);
            assertArrayEquals("look.cube\0".getBytes(StandardCharsets.UTF_8), name);
            byte[] sentBody = new byte[data.remaining()];
            data.get(sentBody);
            assertArrayEquals(body, sentBody);

            // The camera took the file: the control request names the slot.
            upload.listener.onItems(PtpOperationCode.SDIO_UploadData, Collections.emptyList());
            Transaction control = link.sent.poll(5, TimeUnit.SECONDS);
            assertNotNull(control);
            assertEquals(PtpOperationCode.SDIO_ControlUploadData, control.kind);
            assertArrayEquals(new byte[]{100, 0, 0, 0, 2, 0}, control.data);

            // SDIE_ControlUploadDataResult: status INVALID_FILE_NAME (3) for the upload control.
            EventListener2 resultEvent = link.resultListeners.poll(5, TimeUnit.SECONDS);
            assertNotNull(resultEvent);
            resultEvent.onEvent(Arrays.asList(3, 131072));
            assertEquals(ImportError.NAME_CONFLICT, result.get(5, TimeUnit.SECONDS));
        } finally {
            runner.shutdownNow();
        }
    }
}
