/*
 * Reads datagrams from a UDP socket named by a URI's host and port and hands them out as a byte
 * stream. open resolves the host and binds a plain socket, or a multicast socket that joins the
 * group. read receives a new packet only after the previous one has been copied out, counting what
 * is left in packetRemaining. close releases the sockets and reports the transfer end only after a
 * successful open. read copies from packetBuffer using packet's length, so packet is expected to
 * receive into that buffer.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends BaseDataSource
{
    public int socketTimeoutMillis;
    public byte[] packetBuffer;
    public DatagramPacket packet;
    public Uri uri;
    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public boolean opened;
    public int packetRemaining;

    public UdpDataSource(boolean isNetwork)
    {
        super(isNetwork);
    }

    @Override
    public final void close()
    {
        this.uri = null;
        // The multicast socket leaves its group first; a failure there is ignored, so the socket
        // still closes.
        MulticastSocket multicast = this.multicastSocket;

        if (multicast != null)
        {
            try {
                InetAddress groupAddress = this.address;
                groupAddress.getClass();
                multicast.leaveGroup(groupAddress);
            }
            catch (IOException ignored) {
            }

            multicast.close();
            this.multicastSocket = null;
        }

        // For multicast, socket is the same object as multicastSocket; closing an already closed
        // socket has no effect.
        DatagramSocket datagramSocket = this.socket;

        if (datagramSocket != null)
        {
            datagramSocket.close();
            this.socket = null;
        }

        this.address = null;
        // Clearing packetRemaining makes the next read fetch a fresh packet.
        this.packetRemaining = 0;

        // transferEnded pairs with transferStarted in open, so a close without a successful open,
        // or a second close, skips it.
        if (this.opened)
        {
            this.opened = false;
            this.transferEnded();
        }
    }

    @Override
    public final Uri getUri()
    {
        return this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws UdpDataSourceException
    {
        Uri specUri = dataSpec.uri;
        this.uri = specUri;
        String host = specUri.getHost();
        // A URI without a host fails here with a NullPointerException before any socket work.
        host.getClass();
        int port = this.uri.getPort();
        // Initialization is reported before the socket work, so it is reported even when opening
        // then fails.
        this.transferInitializing();

        try {
            this.address = InetAddress.getByName(host);
            // Both socket kinds are bound to this address and port, so it is used as the local
            // receiving endpoint.
            InetSocketAddress socketAddress = new InetSocketAddress(this.address, port);

            DatagramSocket datagramSocket;
            if (this.address.isMulticastAddress())
            {
                MulticastSocket multicast = new MulticastSocket(socketAddress);
                this.multicastSocket = multicast;
                multicast.joinGroup(this.address);
                datagramSocket = this.multicastSocket;
            }
            else
            {
                datagramSocket = new DatagramSocket(socketAddress);
            }

            this.socket = datagramSocket;
            // socketTimeoutMillis limits each receive; 0 means receive waits without limit.
            datagramSocket.setSoTimeout(this.socketTimeoutMillis);
        } catch (SecurityException e) {
            // Security failures become code 2006 and other I/O failures 2001, so callers can tell
            // them apart.
            throw new UdpDataSourceException(e, 2006);
        } catch (IOException e) {
            throw new UdpDataSourceException(e, 2001);
        }

        this.opened = true;
        this.transferStarted(dataSpec);
        // The reported length is always -1L.
        return -1L;
    }

    @Override
    public final int read(byte[] target, int offset, int length) throws UdpDataSourceException
    {
        DatagramPacket receivedPacket = this.packet;
        // A zero-length request returns 0 without touching the socket or the packet state.
        if (length == 0)
        {
            return 0;
        }
        else if (this.packetRemaining == 0)
        {
            try {
                DatagramSocket datagramSocket = this.socket;
                datagramSocket.getClass();
                datagramSocket.receive(receivedPacket);
            } catch (SocketTimeoutException e) {
                throw new UdpDataSourceException(e, 2002);
            } catch (IOException e) {
                throw new UdpDataSourceException(e, 2001);
            }

            this.packetRemaining = receivedPacket.getLength();
            // The whole packet length is counted as transferred when it arrives, not as it is
            // copied out.
            this.bytesTransferred(this.packetRemaining);
        }

        // Copying resumes where the last read stopped: a 1200-byte packet with 700 left starts at
        // offset 500, and a 300-byte request leaves 400.
        int packetOffset = receivedPacket.getLength();
        packetOffset -= this.packetRemaining;
        int bytesToRead = Math.min(this.packetRemaining, length);
        System.arraycopy(this.packetBuffer, packetOffset, target, offset, bytesToRead);
        this.packetRemaining -= bytesToRead;
        // A read never returns more than what remains of one packet, so it never spans two
        // datagrams.
        return bytesToRead;
    }
}
