package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user LUT import (ImportCommand): the file into a user slot of the camera, and the camera's answer. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class MonitorLutImportTest {

    /** The camera end of the link: keeps and takes each request, answers the slot request with status. */
    private static final class Camera implements Connection, PermissionObserver {
        final List<Transaction> requests = new CopyOnWriteArrayList<>();
        volatile PtpEventListener resultListener;
        final int status;

        Camera(int status) {
            this.status = status;
        }

        @Override
        public void submit(Transaction transaction) {
            take(transaction);
        }

        @Override
        public void enqueue(Transaction transaction) {
            take(transaction);
        }

        private void take(Transaction transaction) {
            requests.add(transaction);
            transaction.listener.onItems(transaction.kind, Collections.emptyList());
            if (transaction.kind == PtpOperationCode.SDIO_ControlUploadData) {
                resultListener.onEvent(Arrays.asList(status, 131072));
            }
        }

        @Override
        public void onResult(EnumSet codes, PtpEventListener listener) {
            resultListener = listener;
        }

        @Override
        public void onRequest(EnumSet codes, PtpEventListener listener) {
            if (resultListener == listener) {
                resultListener = null;
            }
        }

        @Override
        public void onCancel() {
        }
    }

    private static DevicePropInfo property(CameraPropertyCode code, long value) {
        return new DevicePropInfo(code, ValueType.UINT32, FormFlag.GetSet, GetSetFlag.True, 0L, value, null, null,
                FormType.Undefined, 0L, 0L, 0L, null, null);
    }

    /** A connected session to the camera, whose import command version is 100. */
    private static CameraPropertyStore connect(Camera camera, long maxBytes) {
        LiveViewSession session = new LiveViewSession(false);
        RetryingConnection link = new RetryingConnection(false, session);
        link.attach(camera, camera);
        link.connected.set(true);
        LinkedHashMap properties = new LinkedHashMap();
        properties.put(CameraPropertyCode.BaseLookImportCommandVersion, property(CameraPropertyCode.BaseLookImportCommandVersion, 100L));
        properties.put(CameraPropertyCode.MaximumNumberOfBytes, property(CameraPropertyCode.MaximumNumberOfBytes, maxBytes));
        link.propertyCache.deviceMap = properties;
        session.session = link;
        CameraPropertyStore store = new CameraPropertyStore();
        store.ptpIpClient = session;
        return store;
    }

    @Test
    public void lutFileGoesIntoTheSlotAndTheCameraAnswerIsTheOutcome() throws Exception {
        byte[] lut = "LUT_3D_SIZE 2\n".getBytes(StandardCharsets.UTF_8);
        Camera camera = new Camera(1);
        assertEquals(ImportError.NONE,
                ImportCommand.importFile(connect(camera, 1 << 20), "look.cube", new ByteArrayInputStream(lut), 3));

        // The file: version 100, header size 20, the terminated name's size, the body's offset and
        // size, the name, the body.
        Transaction upload = camera.requests.get(0);
        assertEquals(PtpOperationCode.SDIO_UploadData, upload.kind);
        ByteBuffer data = ByteBuffer.wrap(upload.data).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(100, data.getInt());
        assertEquals(20, data.getInt());
        assertEquals(10, data.getInt());
        assertEquals(30, data.getInt());
        assertEquals(lut.length, data.getInt());
        byte[] rest = new byte[data.remaining()];
        data.get(rest);
        assertEquals("look.cube\0LUT_3D_SIZE 2\n", new String(rest, StandardCharsets.UTF_8));
        // Then the slot: version 100 and slot 3; the result event is no longer listened to.
        Transaction control = camera.requests.get(1);
        assertEquals(PtpOperationCode.SDIO_ControlUploadData, control.kind);
        assertArrayEquals(new byte[]{100, 0, 0, 0, 3, 0}, control.data);
        assertNull(camera.resultListener);

        // A taken name asks for another; a file over the camera's limit is not sent.
        assertEquals(ImportError.NAME_CONFLICT,
                ImportCommand.importFile(connect(new Camera(3), 1 << 20), "look.cube", new ByteArrayInputStream(lut), 3));
        Camera small = new Camera(1);
        assertEquals(ImportError.IMPORT_FAILED,
                ImportCommand.importFile(connect(small, 32), "look.cube", new ByteArrayInputStream(lut), 3));
        assertTrue(small.requests.isEmpty());
    }

    /** A stream that says less is ready than it holds (as a file's or a network's may) is sent and checked whole. */
    @Test
    public void aStreamThatReportsLessThanItHoldsIsSentAndCheckedWhole() throws Exception {
        byte[] lut = "LUT_3D_SIZE 2\n".getBytes(StandardCharsets.UTF_8);
        Camera camera = new Camera(1);
        assertEquals(ImportError.NONE, ImportCommand.importFile(connect(camera, 1 << 20), "look.cube", underReporting(lut), 3));
        assertEquals(30 + lut.length, camera.requests.get(0).data.length);
        assertEquals(ImportError.IMPORT_FAILED, ImportCommand.importFile(connect(new Camera(1), 32), "look.cube", underReporting(lut), 3));
    }

    private static ByteArrayInputStream underReporting(byte[] bytes) {
        return new ByteArrayInputStream(bytes) {
            @Override
            public synchronized int available() {
                return Math.min(1, super.available());
            }
        };
    }
}
