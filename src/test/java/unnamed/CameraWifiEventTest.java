/*
 * Starts a socket selector thread and a SocketConnection to a one-connection loopback server, and
 * subscribes an EventSubscriber to one event code. It then writes a hand-built little-endian event
 * packet from the server side and waits for the listener to receive the packet's two parameters.
 * The test fills in the selector's maps and lock before start because the connection and the
 * subscriber work through them. The subscriber is wired to the channel before the packet is
 * written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraWifiEventTest {
    /**
     * The Wi-Fi event channel (RetryingConnection's selector and socket, the session's
     * EventSubscriber): an event packet the camera sends reaches the listener registered for its
     * code with its parameters, as the LUT import's result event (SDIE_ControlUploadDataResult)
     * must reach CameraEventHandler.
     */
    @Test
    public void anEventPacketReachesTheListenerOfItsCode() throws Exception {
        // Port 0 lets the system pick a free port. A backlog of 1 is enough because only the
        // connection under test dials in.
        try (ServerSocket camera = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The ten-second accept timeout makes the test fail with an exception instead of
            // hanging if register never connects.
            camera.setSoTimeout(10000);
            // The selector as RetryingConnection.startSession builds it.
            SocketSelectorThread selector = new SocketSelectorThread();
            selector.selectionKeys = new HashMap();
            selector.connectingChannels = new HashSet();
            selector.writeBuffers = new HashMap();
            selector.readBuffers = new HashMap();
            selector.callbacks = new HashMap();
            selector.lock = new ReentrantLock();
            // The listener is the config of a freshly created LiveViewSession's session; the cast
            // throws if createSession returns anything other than a RetryingConnection.
            selector.listener = ((RetryingConnection) new LiveViewSession(false).createSession()).config;
            selector.start();
            SocketConnection channel = new SocketConnection(RuntimeEnvironment.getApplication(), selector, "127.0.0.1", camera.getLocalPort());
            channel.register();
            // accept blocks until register has opened the channel, so register must run first.
            try (Socket eventChannel = camera.accept()) {
                EventSubscriber subscriber = new EventSubscriber(1);
                subscriber.listeners = new HashMap<>();
                subscriber.channel = channel;
                BlockingQueue<List> received = new LinkedBlockingQueue<>();
                subscriber.onResult(EnumSet.of(PtpEventCode.SDIE_ControlUploadDataResult), received::add);
                subscriber.onCancel();

                // Event packet: length, type, event code, transaction id, two parameters.
                ByteBuffer event = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
                // 22 bytes are 4 for the length, 4 for the type, 2 for the code, 4 for the
                // transaction id and 4 for each of the two parameters; the length written first
                // must equal the allocation.
                event.putInt(22).putInt(PacketType.EventPacket.code).putShort((short) 0xC214).putInt(0).putInt(3).putInt(131072);
                OutputStream out = eventChannel.getOutputStream();
                out.write(event.array());
                out.flush();
                // poll gives null after five seconds with no event, which fails the equality
                // instead of blocking forever.
                assertEquals(Arrays.asList(3, 131072), received.poll(5, TimeUnit.SECONDS));
            } finally {
                // Runs even when the assertion fails, so the selector thread is stopped and does
                // not outlive the test.
                channel.close();
                selector.stop();
            }
        }
    }
}
