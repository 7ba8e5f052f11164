/*
 * Runs a real SSDP receiver thread on a loopback UDP socket and sends it replies from a second
 * socket on this machine. The receiver writes each reply's location into the search's result set,
 * and the test polls that set under its own lock. Closing the socket then ends the thread, and the
 * test joins it before checking the set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A camera search collects the device description location of every camera that answers its
 * SSDP request; replies without a location add nothing. The replies come from this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorSsdpRepliesTest {

    /**
     * Sends the text as one UTF-8 datagram to the receiver's bound address.
     */
    private static void reply(DatagramSocket from, DatagramSocket to, String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        from.send(new DatagramPacket(bytes, bytes.length, to.getLocalSocketAddress()));
    }

    @Test
    public void collectsTheLocationOfEachReply() throws Exception {
        SsdpSearchTask search = new SsdpSearchTask();
        // The receiver adds to this set while the test reads it, so both sides lock on it.
        search.results = new HashSet();
        // Port 0 lets the system pick a free port, which `reply` reads back from the socket.
        DatagramSocket socket = new LoggingDatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        SsdpReceiverThread receiver = new SsdpReceiverThread(socket, search);
        receiver.start();
        try (DatagramSocket camera = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))) {
            // This reply has no Location header and must add nothing to the results.
            reply(camera, socket, "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: urn:schemas-sony-com:service:DigitalImaging:1\r\n\r\n");
            reply(camera, socket, "HTTP/1.1 200 OK\r\nLocation: http://127.0.0.1:61000/dd.xml\r\nST: urn:schemas-sony-com:service:DigitalImaging:1\r\n\r\n");
            long end = System.currentTimeMillis() + 5000;
            // Polls every 20 ms for up to 5 s and stops at the first location that arrives.
            while (System.currentTimeMillis() < end) {
                synchronized (search.results) {
                    if (!search.results.isEmpty()) {
                        break;
                    }
                }
                Thread.sleep(20);
            }
        } finally {
            // Closing the socket ends the receiver's blocking receive, so the join below can
            // return within its 5 s.
            socket.close();
            receiver.join(5000);
        }
        // Exactly one entry shows that the reply without a location was dropped.
        assertEquals(Collections.singleton("http://127.0.0.1:61000/dd.xml"), search.results);
    }
}
