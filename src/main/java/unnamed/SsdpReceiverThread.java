package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;

/**
 * Collects the replies to an SSDP search: it reads the datagrams that arrive on the search's
 * socket and hands each one, as text with its sender's address and port, to the search
 * (SsdpSearchTask.onSsdpResponse). It ends when the search closes the socket.
 */
public final class SsdpReceiverThread extends Thread {
    public final DatagramSocket socket;
    public final SsdpSearchTask search;

    public SsdpReceiverThread(DatagramSocket socket, SsdpSearchTask search) {
        this.socket = socket;
        this.search = search;
    }

    @Override
    public final void run() {
        byte[] buffer = new byte[4096];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                // Closing the socket ends the wait with an exception: the search is over.
                return;
            }
            String response = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
            search.onSsdpResponse(packet.getAddress().getHostAddress(), response, packet.getPort());
        }
    }
}
