/*
 * Finds devices on one network interface by SSDP. run binds a datagram socket to the interface's
 * first IPv4 address, starts an SsdpReceiverThread on that socket, and multicasts an M-SEARCH
 * request up to sendCount times. The receiver calls onSsdpResponse, which stores each reply's
 * LOCATION value in results while holding the results lock; run takes the same lock. Waiters on
 * latch are released however run ends.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Locale;

public final class SsdpSearchTask extends WorkerThread {

    public static final Logger2 LOG;

    static {
        int i = LoggerFactory.STATE;
        LOG = LoggerFactory.getLogger(SsdpSearchTask.class.getName());
    }

    @Override
    public final void run() {

        LoggingDatagramSocket socket = null;

        try {
            final NetworkInterface ni = NetworkInterface.getByName(this.interfaceName);
            // An unknown interface name ends the search at once, but the finally block still
            // counts down the latch.
            if (null == ni) {
                return;
            }

            // Use the first IPv4 address of the interface as the source address
            Enumeration<InetAddress> enumeration = ni.getInetAddresses();
            String source = "";
            do {
                if (!enumeration.hasMoreElements()) {
                    break;
                }
                InetAddress inetAddress = enumeration.nextElement();
                if (inetAddress instanceof Inet4Address) {
                    source = inetAddress.getHostAddress();
                    break;
                }
            } while(true);

            LOG.info("ssdp source address=" + source);
            Object companion = LoggingDatagramSocket.logger;
            socket = new LoggingDatagramSocket(
                    new InetSocketAddress(InetAddress.getByName(source), 0)
            );

            // The receiver starts before the first send, so replies to that send can be read.
            new SsdpReceiverThread(socket, this).start();

            InetSocketAddress target = new InetSocketAddress("239.255.255.250", 1900);
            Locale locale = Locale.ENGLISH;
            Charset charset = StandardCharsets.UTF_8;
            // MX: 1 gives responders up to one second to answer, and ST limits replies to the
            // DigitalImaging service; the blank line ends the request.
            byte[] bytes = ("M-SEARCH * HTTP/1.1\r\n"
                    + "HOST: 239.255.255.250:1900\r\n"
                    + "MAN: \"ssdp:discover\"\r\n"
                    + "MX: 1\r\n"
                    + "ST: urn:schemas-sony-com:service:DigitalImaging:1\r\n\r\n").getBytes(charset);

            LOG.info("SSDP Header:\n" + new String(bytes, charset));
            DatagramPacket packet = new DatagramPacket(bytes, bytes.length, target);

            // Send the search repeatedly until enough attempts were made or results arrived
            int i = 0;
            // With sendCount 3 and an interval of 500 ms, the loop sends at most three times over
            // about 1.5 s. It stops early only when stopped is set and at least one LOCATION has
            // been stored.
            while (i < this.sendCount) {
                i++;
                LOG.info("ssdp msearch send(" + i + "/" + this.sendCount + ").");
                socket.send(packet);
                Thread.sleep(this.sendIntervalMillis);
                synchronized(this.results) {
                    if (this.stopped && !this.results.isEmpty()) {
                        break;
                    }
                }
            }
        } catch (IOException | InterruptedException e) {
            LOG.error(e.getMessage(), e);
        } finally {

            // Close the socket and count down the latch
            IoUtil.closeQuietly(socket);
            this.latch.countDown();
        }
    }

    public final void onSsdpResponse(String ip, String response, int port) {
        LOG.info("ssdp ip= " + ip + " port=" + port + " recv=" + response);
        synchronized (this.results) {
            String location = HttpHeaderParser.findHeader(response, "LOCATION");
            // Replies without a LOCATION header are dropped.
            if (location != null) {
                this.results.add(location);
            }
        }
    }
}
