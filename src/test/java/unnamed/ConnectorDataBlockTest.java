package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ConnectorDataBlockTest {
    /** A data container as sent over USB: length, type DATA_BLOCK (2), operation code, transaction id, payload. */
    @Test
    public void dataBlockSerializesPtpContainerHeader() {
        DataBlockPayload block = new DataBlockPayload();
        block.code = (short) 0x9207;
        block.sequence = 0x01020304;
        block.payload = new byte[] {(byte) 0xAA, (byte) 0xBB, (byte) 0xCC};

        assertArrayEquals(new byte[] {
                15, 0, 0, 0,
                2, 0,
                0x07, (byte) 0x92,
                0x04, 0x03, 0x02, 0x01,
                (byte) 0xAA, (byte) 0xBB, (byte) 0xCC}, block.toBytes());
    }
}
