/*
 * Drives a DataCollector through one successful and one failed SDIO_GetDisplayStringList exchange,
 * both feeding a Config cache that has two observers. The reply arrives as a packet followed by an
 * onItems call, and the first observer hands each map it receives to a queue. The failed exchange
 * arrives through onEvent with GeneralError. Delivery happens on another thread, so the test waits
 * with timeouts and polls the session's state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraDisplayStringListTest {

    /**
     * The display string lists the camera replies with (SDIO_GetDisplayStringList) reach the
     * observers of the display list cache on the pool (DispatchRunnable4 kind 7); a failed request
     * (kind 8) fails the initialization of the session that observes it.
     */
    @Test
    public void displayListsReachTheirObserversAndAFailedRequestFailsTheSession() throws Exception {
        // CameraLink only records transactions, so nothing goes out; it serves as both arguments
        // of Config.
        CameraFtpSendTest.CameraLink link = new CameraFtpSendTest.CameraLink();
        unnamed.Config lists = new unnamed.Config(link, link);
        lists.deviceMap = new LinkedHashMap();
        // The observer runs on another thread, so it hands results over through a blocking queue
        // that the test polls.
        BlockingQueue<LinkedHashMap> received = new LinkedBlockingQueue<>();
        LiveViewSession session = new LiveViewSession(false);
        lists.listeners.add(new ValueObserver() {
            @Override
            public void onPropertiesChanged(LinkedHashMap properties) {
                received.add(properties);
            }

            @Override
            public void onInitError(PtpResponseCode error) {
            }
        });
        // The session is the second observer: the first exchange must leave it Uninitialized, and
        // only the failed one moves it to InitializationFailed.
        lists.listeners.add(session);

        DataCollector collector = new DataCollector(link, 2);
        collector.getDisplayStringList(DisplayListKey.AllDisplayList, lists);
        byte[] text = "Studio\0".getBytes(StandardCharsets.US_ASCII);
        // Little-endian reply: an int 8, then an int placeholder patched below, the shorts 1 and
        // 0, then the entry with int 0x0101, the shorts 4, 1 and 7, the text length and the text.
        ByteBuffer reply = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN).putInt(8).putInt(0);
        reply.putShort((short) 1).putShort((short) 0);
        reply.putInt(0x0101).putShort((short) 4).putShort((short) 1).putShort((short) 7).putShort((short) text.length).put(text);
        // Stores the byte count after the first 8 bytes at offset 4; the position here is 31, so
        // 23 is written.
        reply.putInt(4, reply.position() - 8);
        // Only the 31 written bytes are passed, not the whole 64-byte buffer.
        byte[] bytes = Arrays.copyOf(reply.array(), reply.position());
        collector.onPacket(PtpOperationCode.SDIO_GetDisplayStringList, 0, bytes.length, bytes);
        // The empty onItems call follows the packet before the result is awaited.
        collector.onItems(PtpOperationCode.SDIO_GetDisplayStringList, Collections.emptyList());

        // The list comes back under DisplayListKey.Undefined even though AllDisplayList was
        // requested; if poll times out it returns null and this line throws.
        DisplayStringList list = (DisplayStringList) received.poll(5, TimeUnit.SECONDS).get(DisplayListKey.Undefined);
        DisplayString entry = (DisplayString) list.items.getFirst();
        assertEquals(7L, entry.timestamp);
        assertEquals("Studio", entry.text);
        assertEquals(SessionState.Uninitialized, session.state);

        // A second collector sends the same request to the same cache, this time to fail.
        DataCollector failed = new DataCollector(link, 2);
        failed.getDisplayStringList(DisplayListKey.AllDisplayList, lists);
        failed.onEvent(PtpOperationCode.SDIO_GetDisplayStringList, PtpResponseCode.GeneralError, Collections.emptyList());
        // Waits at most 200 × 25 ms, five seconds, because the failure reaches the session on
        // another thread.
        for (int i = 0; i < 200 && session.state != SessionState.InitializationFailed; i++) {
            Thread.sleep(25);
        }
        assertEquals(SessionState.InitializationFailed, session.state);
    }
}
