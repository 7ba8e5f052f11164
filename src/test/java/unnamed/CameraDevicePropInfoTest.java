package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraDevicePropInfoTest {

    private static ByteBuffer bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** The values of one property entry as the dataset carries them, read one after another. */
    @Test
    public void propertyValuesDecodeWithTheirSignAndSize() {
        ByteBuffer buffer = bytes(
                0xfd, 0xff,                   // UINT16 65533, the store's "no usable value"
                0xfd, 0xff,                   // INT16 -3 (exposure bias steps)
                0xff,                         // INT8 -1
                0xf0, 0xff, 0xff, 0xff,       // UINT32 0xFFFFFFF0
                0x02, 0x00, 0x00, 0x00, 0x34, 0x12, 0x78, 0x56, // AUINT16 of two elements
                0x2c, 0x01);                  // UINT16 300 after the array
        assertEquals(65533L, DevicePropInfo.readValue(ValueType.UINT16, buffer));
        assertEquals(-3L, DevicePropInfo.readValue(ValueType.INT16, buffer));
        assertEquals(-1L, DevicePropInfo.readValue(ValueType.INT8, buffer));
        assertEquals(0xFFFFFFF0L, DevicePropInfo.readValue(ValueType.UINT32, buffer));
        assertEquals(-1L, DevicePropInfo.readValue(ValueType.AUINT16, buffer));
        assertEquals(300L, DevicePropInfo.readValue(ValueType.UINT16, buffer));
        assertEquals(0, buffer.remaining());
    }

    @Test
    public void formAndAccessBytesDecodeAsReceived() {
        assertEquals(FormType.Enumeration, FormType.fromCode(bytes(0x02).get()));
        // 0xFF arrives as the signed byte -1 where a parser does not mask it.
        assertEquals(FormType.LongString, FormType.fromCode(bytes(0xff).get()));
        assertEquals(FormType.Undefined, FormType.fromCode(0x07));
        assertEquals(FormFlag.GetSet, FormFlag.fromCode(0x01));
        assertEquals(FormFlag.Undefined, FormFlag.fromCode(0x05));
    }
}
