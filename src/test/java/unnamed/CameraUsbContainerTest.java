package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The PTP-over-USB containers that the camera's USB connection reads (KeyframeParser2.parse). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraUsbContainerTest {

    /**
     * An event block from the interrupt endpoint: length 20, type 4, code 0xc203 (a property
     * changed), transaction 7 and two parameters; the session controller dispatches it by its
     * event code.
     */
    @Test
    public void eventBlockGivesItsCodeAndParameters() {
        byte[] bytes = {
                0x14, 0x00, 0x00, 0x00, 0x04, 0x00, 0x03, (byte) 0xc2,
                0x07, 0x00, 0x00, 0x00, 0x0d, (byte) 0xd2, 0x00, 0x00,
                0x01, 0x00, 0x00, 0x00};
        BinaryPacket packet = KeyframeParser2.parse(ByteBuffer.wrap(bytes));
        assertTrue(packet instanceof ParameterPacket);
        assertEquals(ResponseFlag.EVENT_BLOCK, packet.category);
        assertEquals(PtpEventCode.SDIE_ObjectPropChanged, PtpEventCode.fromCode(packet.code & 0xFFFF));
        assertEquals(7, packet.sequence);
        assertArrayEquals(new int[]{0xd20d, 1}, ((ParameterPacket) packet).values);
        // written back, the container is the same bytes
        assertArrayEquals(bytes, packet.toBytes());
    }

    /** A data block keeps its bytes, up to the container's length even when more follows. */
    @Test
    public void dataBlockKeepsItsBytesUpToItsLength() {
        byte[] bytes = {
                0x0f, 0x00, 0x00, 0x00, 0x02, 0x00, 0x01, (byte) 0x93,
                0x02, 0x00, 0x00, 0x00, 0x41, 0x42, 0x43, 0x7f, 0x7f};
        BinaryPacket packet = KeyframeParser2.parse(ByteBuffer.wrap(bytes));
        assertTrue(packet instanceof DataBlockPayload);
        assertEquals(ResponseFlag.DATA_BLOCK, packet.category);
        assertEquals(0x9301, packet.code & 0xFFFF);
        assertArrayEquals(new byte[]{0x41, 0x42, 0x43}, ((DataBlockPayload) packet).data);
    }
}
