package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraDeviceInfoDatasetTest {

    private static ByteBuffer bytes(int... values) {
        byte[] array = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            array[i] = (byte) values[i];
        }
        return ByteBuffer.wrap(array);
    }

    /** A PTP string of a device info set: count with terminator, UTF-16LE, then the next field. */
    @Test
    public void ptpStringDecodesWithoutTerminatorAndLeavesTheRest() {
        ByteBuffer data = bytes(0x04, 'F', 0, 'X', 0, '6', 0, 0, 0, 0x2A);
        assertEquals("FX6", DeviceInfoDataset.readString(data));
        assertEquals(0x2A, data.get());
    }

    /** An empty PTP string is one zero byte; a count byte above 127 is read unsigned. */
    @Test
    public void emptyAndLongPtpStrings() {
        ByteBuffer empty = bytes(0x00, 0x07);
        assertEquals("", DeviceInfoDataset.readString(empty));
        assertEquals(0x07, empty.get());

        int chars = 200;
        ByteBuffer longer = ByteBuffer.allocate(1 + chars * 2);
        longer.put((byte) chars);
        for (int i = 0; i < chars - 1; i++) {
            longer.put((byte) 'a').put((byte) 0);
        }
        longer.rewind();
        assertEquals(chars - 1, DeviceInfoDataset.readString(longer).length());
        assertEquals(0, longer.remaining());
    }
}
