/*
 * One non-blocking TCP connection to a camera, driven by a shared SocketSelectorThread. The
 * constructor opens and starts connecting the channel, with the Wi-Fi gateway as the default
 * address, and builds a PacketReader that keeps listener registrations and header state. start, or
 * register, adds the channel to the selector and gives it a write queue. After that, send queues
 * serialized data, waitFor registers a listener for packet events, and close undoes registration
 * and closes the socket. send only queues data once start has run, because before that the channel
 * has no write queue.
 */
package unnamed;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class SocketConnection extends BaseOperation {
    /**
     * Checked once when the class loads; it gates the connection's own debug messages.
     */
    public static final boolean DEBUG = Log.isLoggable(SocketConnection.class.getSimpleName(), Log.DEBUG);

    public final PacketReader channelState;
    public final SocketSelectorThread selectorThread;
    public final SocketChannel socketChannel;

    public SocketConnection(Context context, SocketSelectorThread selector, String ip, int port) throws IOException {
        if (ip == null) {
            // Without an explicit address, connect to the Wi-Fi gateway
            DhcpInfo dhcp = ((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
            // DhcpInfo stores the address with its first part in the lowest byte, so an int of
            // 0x04030201 gives the parts 1, 2, 3 and 4 in that order.
            int gateway = dhcp.gateway;
            ip = (gateway & 0xFF) + "." + ((gateway >>> 8) & 0xFF) + "." + ((gateway >>> 16) & 0xFF) + "." + ((gateway >>> 24) & 0xFF);
            if (DEBUG) {
                Assertions.logDebugCall(ip);
            }
        }

        SocketChannel channel = null;

        try {
            channel = SocketChannel.open();
            Socket socket = channel.socket();
            socket.setTcpNoDelay(true);

            // The channel is made non-blocking before connect, so connect returns at once;
            // completion is left to the selector, which start registers for OP_CONNECT.
            channel.configureBlocking(false);
            channel.connect(new InetSocketAddress(ip, port));
        }
        catch (IOException e) {
            // On failure a half-opened channel is closed, any close error is attached to the
            // original as suppressed, and the original exception is rethrown.
            Checks.reportException(e);
            if (channel != null) {
                try {
                    channel.close();
                }
                catch (IOException closeException) {
                    e.addSuppressed(closeException);
                }
            }
            throw e;
        }

        this.socketChannel = channel;
        this.selectorThread = selector;

        PacketReader state = new PacketReader();
        ChannelBuffers buffers = new ChannelBuffers(8);
        buffers.receiversByType = new HashMap<>();
        buffers.typesByReceiver = new HashMap<>();
        // Orders the writes of both maps before buffers is stored into the reader, so another
        // thread that reads registry does not see it without its maps.
        VarHandle.storeStoreFence();
        state.registry = buffers;

        // The reader starts with no packet length and no packet type.
        state.packetLength = -1;
        state.packetType = PacketType.InvalidValue;
        state.channel = channel;

        state.selectorThread = selector;
        // Orders all the reader's field writes before the reader is stored in channelState.
        VarHandle.storeStoreFence();

        this.channelState = state;
    }

    @Override
    public final void start() {
        super.start();

        SocketSelectorThread selectorThread = this.selectorThread;
        SocketChannel socketChannel = this.socketChannel;

        // The selector monitor is held for the whole step and its lock is taken inside.
        // Registration only happens for a channel not yet registered, with no write queue and no
        // read buffer; otherwise start() registers nothing.
        synchronized (selectorThread) {
            if (SocketSelectorThread.debugLogging) {
                Assertions.logMethodEntry();
            }

            if (Checks.isFalse(socketChannel.isRegistered(), "socketChannel.isRegistered()")) {
                if (Checks.isFalse(selectorThread.writeBuffers.containsKey(socketChannel), "mWriteBuffers.containsKey(socketChannel)")) {
                    if (Checks.isFalse(selectorThread.readBuffers.containsKey(socketChannel), "mReadBuffers.containsKey(socketChannel)")) {
                        selectorThread.lock.lock();

                        try {
                            // The selector is woken before register, because a selector blocked in
                            // select holds up registration until it returns. The key is then
                            // tracked, and the channel is marked as still connecting.
                            SelectionKey key = socketChannel.register(selectorThread.selector.wakeup(), SelectionKey.OP_CONNECT);
                            selectorThread.selectionKeys.put(socketChannel, key);
                            selectorThread.connectingChannels.add(socketChannel);

                            selectorThread.updateInterestOps(socketChannel);
                        }
                        catch (ClosedChannelException e) {
                            // A closed channel stops the whole selector thread and tells its
                            // listener the connection is closed.
                            Checks.reportException(e);
                            selectorThread.stop();
                            selectorThread.listener.onClosed();
                        }
                        finally {
                            selectorThread.lock.unlock();
                        }

                        // Creating the write queue here is what lets send accept data for this
                        // channel.
                        selectorThread.writeBuffers.put(socketChannel, new LinkedList());
                    }
                }
            }
        }
    }

    /** RetryingConnection's name for start: registers the channel with the running selector. */
    public final void register() {
        start();
    }

    @Override
    public final synchronized void close() {
        this.selectorThread.unregisterChannel(this.socketChannel);
        this.channelState.release();

        try {
            this.socketChannel.close();
            Assertions.logDebugCall("mSocketChannel.isConnected() = " + this.socketChannel.isConnected());
        }
        catch (IOException e) {
            Checks.reportException(e);
        }
        super.close();
    }

    /**
     * Registration and the header check happen under the reader's lock. A header read is started
     * only when no header has been received yet.
     */
    public final void waitFor(EventListener listener, EnumSet events) {
        if (DEBUG) {
            Assertions.logDebugMessage("[WAIT]" + events);
        }

        PacketReader channelState = this.channelState;

        synchronized (channelState) {
            if (PacketReader.DEBUG) {
                Assertions.logDebugCall(channelState.headerReceived, events);
            }

            channelState.registry.register(listener, events);

            if (!channelState.headerReceived) {
                channelState.readHeader();
            }
        }
    }

    /**
     * Serializes the data before taking the selector lock. It is dropped silently when the
     * selector is closed or the channel has no write queue because start has not run. Otherwise it
     * is queued behind earlier sends, and updateInterestOps is called for the channel.
     */
    public final void send(BufferBase data) {
        if (DEBUG) {
            Assertions.logDebugMessage("[SEND]" + data.toString());
        }

        SocketSelectorThread selectorThread = this.selectorThread;
        SocketChannel socketChannel = this.socketChannel;
        ByteBuffer buffer = data.serialize();

        synchronized (selectorThread) {
            if (selectorThread.closed) {
                return;
            }

            if (SocketSelectorThread.debugLogging) {
                Assertions.logMethodEntry();
            }

            if (!Checks.isTrue(selectorThread.writeBuffers.containsKey(socketChannel), "mWriteBuffers.containsKey(socketChannel)")) {
                return;
            }

            List bufferList = (List)selectorThread.writeBuffers.get(socketChannel);
            bufferList.add(buffer);
            selectorThread.updateInterestOps(socketChannel);
        }
    }
}
