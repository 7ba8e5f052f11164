/*
 * Checks the PTP/IP byte layout that the connector sends and reads: an init command request and a
 * probe request are serialized and read back field by field in little-endian order, and an
 * operation response body is built by hand and parsed. Each test stands alone and shares no state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorPtpIpPacketTest {
    /** The Wi-Fi pairing's first packet, built the way WifiPairingInitializer.initialize builds it. */
    @Test
    public void initCommandRequestCarriesGuidNameAndVersion() {
        String friendlyName = "Phone";
        int length = friendlyName.getBytes(UuidRecord.UTF16_CHARSET).length;
        // The length passed leaves out the 8-byte header: 22 is 16 bytes of GUID, a 2-byte name
        // terminator and a 4-byte version, added to the name's bytes (10 for "Phone", as the reads
        // below expect).
        UuidRecord record = new UuidRecord(length + 22, PacketType.InitCommandRequestPacket);
        record.uuid = new UUID(0x0102030405060708L, 0x1112131415161718L);
        record.name = friendlyName;
        record.version = 65536;

        // The fields are little-endian, so the copy read here is set to that order before the
        // first getInt.
        ByteBuffer sent = record.serialize().order(ByteOrder.LITTLE_ENDIAN);
        // 8 header bytes, 10 name bytes and the 22 counted above give 40.
        assertEquals(8 + 10 + 22, sent.remaining());
        // Unlike the constructor's argument, the length field counts the whole packet, header
        // included.
        assertEquals(40, sent.getInt());
        assertEquals(PacketType.InitCommandRequestPacket.code, sent.getInt());
        // Each half of the GUID goes low byte first.
        assertEquals(0x0102030405060708L, sent.getLong());
        // The second half follows at once, also low byte first.
        assertEquals(0x1112131415161718L, sent.getLong());
        byte[] name = new byte[10];
        sent.get(name);
        assertEquals(friendlyName, new String(name, StandardCharsets.UTF_16LE));
        // The name ends with one zero UTF-16 unit that its byte count did not include.
        assertEquals(0, sent.getChar());
        assertEquals(65536, sent.getInt());
    }

    /** The probe request is a bare header, readable from the start once built. */
    @Test
    public void probeRequestIsAHeaderOnly() {
        ByteBuffer sent = new FlippedBufferProvider(0, PacketType.ProbeRequestPacket, 0).serialize();
        assertEquals(8, sent.remaining());
        // A packet with no body carries just its own 8-byte header length.
        assertEquals(8, sent.getInt());
        assertEquals(PacketType.ProbeRequestPacket.code, sent.getInt());
    }

    /** The camera's answer to an operation: its code, the request it answers and its values. */
    @Test
    public void operationResponseGivesCodeRequestAndValues() {
        // 14 bytes: a 2-byte response code, a 4-byte request id, then two 4-byte values.
        ByteBuffer body = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
        body.putShort((short) 0x2001);
        body.putInt(7);
        body.putInt(0x11);
        body.putInt(0x22);
        // Flip so that parse reads from position 0 up to the 14 bytes written.
        body.flip();

        OperationResponse response = OperationResponse.parse(body);
        assertEquals(PtpResponseCode.OK, response.type);
        assertEquals(7, response.requestId);
        // The values after the request id come back in order as a list of ints.
        assertEquals(java.util.Arrays.asList(0x11, 0x22), response.values);
    }
}
