/*
 * Non-blocking socket transport driven by one selector thread. start opens the selector and runs
 * this object on a pool thread. run selects and routes each ready key to finishConnect,
 * readChannel or writeChannel. Each handler uses the per-channel state in the maps below and then
 * recomputes the channel's interest set. Reads fill a preset buffer and pass it to the channel's
 * PacketReader once it is full, and writes drain a per-channel queue in order. I/O failures reach
 * the listener as transport errors.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class SocketSelectorThread extends BaseOperation implements Runnable {

    public static final boolean debugLogging = Log.isLoggable(SocketSelectorThread.class.getSimpleName(), 3);

    public MonitorHostAdapter listener = null;
    /**
     * Outgoing buffers queued per channel, written head first; a non-empty list gives the channel
     * OP_WRITE interest.
     */
    public HashMap<SocketChannel, List<ByteBuffer>> writeBuffers = null;
    /**
     * Buffer for the next packet piece on each channel; its remaining space sets how many bytes
     * are read before dispatch.
     */
    public HashMap<SocketChannel, ByteBuffer> readBuffers = null;
    /**
     * Channels whose connect has not finished; they keep OP_CONNECT interest until finishConnect
     * succeeds.
     */
    public HashSet<SocketChannel> connectingChannels = null;
    public HashMap<SocketChannel, PacketReader> callbacks = null;
    public HashMap<SocketChannel, SelectionKey> selectionKeys = null;
    /**
     * Guards the selector field between the selector thread and the methods that open, close, use
     * or wake it.
     */
    public ReentrantLock lock = null;
    public Selector selector = null;

    @Override
    public synchronized void start() {
        if (debugLogging) {
            Assertions.logMethodEntry();
        }
        super.start();
        // The selector thread is launched whenever a new selector had to be opened, even if opening failed.
        boolean launchThread = false;
        this.lock.lock();
        try {
            if (this.selector == null) {
                launchThread = true;
                this.selector = Selector.open();
            }
        } catch (final IOException e) {
            Checks.logException(e);
        } finally {
            this.lock.unlock();
        }
        if (launchThread) {
            // run() returns straight away if opening failed and the selector is still null.
            ThreadUtil.executeOnPool(this);
        }
    }

    @Override
    public synchronized void stop() {
        if (debugLogging) {
            Assertions.logMethodEntry();
        }
        super.stop();
        boolean hadSelector = false;
        this.lock.lock();
        try {
            if (this.selector != null) {
                hadSelector = true;
                // Closing wakes a select that is blocked in run; run's next use of the closed
                // selector can then throw ClosedSelectorException, which run reports.
                this.selector.close();
                this.selector = null;
            }
        } catch (final IOException e) {
            Checks.logException(e);
        } finally {
            this.lock.unlock();
        }
        // Buffers and readers are cleared only when a selector was open; connectingChannels and
        // selectionKeys are left untouched.
        if (!hadSelector) {
            return;
        }
        this.writeBuffers.clear();
        this.readBuffers.clear();
        this.callbacks.clear();
    }

    public synchronized void finishConnect(final SocketChannel socketChannel) throws IOException {
        if (this.closed) {
            return;
        }
        if (debugLogging) {
            Assertions.logMethodEntry();
        }
        // For a non-blocking channel, finishConnect returns false while the connect is still
        // pending, and the channel then keeps OP_CONNECT interest.
        if (!Checks.checkTrue(socketChannel.finishConnect(), "socketChannel.finishConnect()")) {
            return;
        }
        this.listener.getClass();
        this.connectingChannels.remove(socketChannel);
        updateInterestOps(socketChannel);
    }

    public synchronized void readChannel(final SocketChannel socketChannel) throws IOException {
        if (this.closed) {
            return;
        }
        // Reading needs a buffer prepared for this channel; without one, nothing is read.
        if (!Checks.checkTrue(this.readBuffers.containsKey(socketChannel), "mReadBuffers .containsKey(socketChannel)")) {
            return;
        }
        final ByteBuffer buffer = this.readBuffers.get(socketChannel);
        if (!Checks.checkNotNull("buffer", buffer)) {
            if (debugLogging) {
                Assertions.logDebugMessage("NO BUFFER!");
            }
            return;
        }
        final int readBytes = socketChannel.read(buffer);
        if (debugLogging) {
            Assertions.logDebugCall(readBytes);
        }
        // A negative count means the peer closed the stream; the transport is stopped before the
        // listener is told SocketClosed.
        if (readBytes < 0) {
            if (debugLogging) {
                Assertions.logVerbose("connection closed readBytes=" + readBytes);
            }
            stop();
            Assertions.logVerbose("onTransportErrorOccurred SocketClosed");
            this.listener.onTransportError(TransportErrorType.SocketClosed);
            return;
        }
        // A partial read keeps the buffer in the map, so the next readable event continues filling
        // it; only a full buffer is flipped and passed on.
        if (!buffer.hasRemaining()) {
            this.readBuffers.remove(socketChannel);
            ((Buffer) buffer).flip();
            if (Checks.checkTrue(this.callbacks.containsKey(socketChannel), "mCallbacks.containsKey(socketChannel)")) {
                // The reader is removed before dispatch, so the channel gets no further dispatch
                // until a new buffer and reader are added.
                PacketReader callback = this.callbacks.remove(socketChannel);
                synchronized (callback) {
                    if (!callback.closed) {
                        callback.headerReceived = false;
                        // packetLength -1 selects header parsing; any other value sends the buffer
                        // on as packet data.
                        if (callback.packetLength == -1) {
                            callback.parseHeader(buffer);
                        } else {
                            callback.dispatchPacket(buffer);
                        }
                    }
                }
            }
        }
        updateInterestOps(socketChannel);
    }

    public synchronized void writeChannel(final SocketChannel socketChannel) throws IOException {
        if (this.closed || !Checks.checkTrue(this.writeBuffers.containsKey(socketChannel), "mWriteBuffers.containsKey(socketChannel)") || !Checks.checkIsEmpty(this.writeBuffers.get(socketChannel).isEmpty(), "buffers.isEmpty()")) {
            return;
        }
        final List<ByteBuffer> buffers = this.writeBuffers.get(socketChannel);
        // Only the head buffer is written per event. A partial write leaves it at the head, so the
        // rest goes out on the next writable event and the order across buffers is kept.
        final ByteBuffer buffer = buffers.get(0);
        final int writeBytes = socketChannel.write(buffer);
        if (debugLogging) {
            Assertions.logDebugCall(writeBytes);
        }
        if (!buffer.hasRemaining()) {
            buffers.remove(buffer);
        }
        updateInterestOps(socketChannel);
    }

    /**
     * Its callers in this class are synchronized methods. The channel must have an entry in
     * selectionKeys, otherwise this throws NullPointerException.
     */
    public void updateInterestOps(final SocketChannel socketChannel) {
        if (this.closed) {
            return;
        }
        final SelectionKey selectionKey = this.selectionKeys.get(socketChannel);
        final int origInterestOps = selectionKey.interestOps();
        final StringBuffer sb = new StringBuffer();
        int ops = 0;
        if (this.connectingChannels.contains(socketChannel)) {
            sb.append("OP_CONNECT");
            // 8 is SelectionKey.OP_CONNECT, 1 is OP_READ and 4 is OP_WRITE.
            ops |= 8;
        }
        // OP_READ is set for every channel; readBuffers only decides whether it shows in the log
        // text.
        int newOps = ops | 1;
        if (this.readBuffers.containsKey(socketChannel)) {
            if (sb.length() != 0) {
                sb.append('|');
            }
            sb.append("OP_READ");
        }
        if (this.writeBuffers.containsKey(socketChannel) && !this.writeBuffers.get(socketChannel).isEmpty()) {
            if (sb.length() != 0) {
                sb.append('|');
            }
            sb.append("OP_WRITE");
            // 5 adds OP_WRITE as well as the OP_READ already set; a connecting channel with queued
            // writes ends up with 8|1|5 = 13.
            newOps |= 5;
        }
        selectionKey.interestOps(newOps);
        // The selector is woken only when the set changed, so a select that is blocked in run
        // picks up the new interest.
        if (newOps != origInterestOps) {
            if (debugLogging) {
                Assertions.logDebugCall(sb.toString());
            }
            this.lock.lock();
            try {
                this.selector.wakeup();
            } finally {
                this.lock.unlock();
            }
        }
    }

    public synchronized void unregisterChannel(final SocketChannel socketChannel) {
        if (this.closed) {
            return;
        }
        if (debugLogging) {
            Assertions.logMethodEntry();
        }
        this.lock.lock();
        try {
            if (!Checks.checkNotNull("mSelector", this.selector)) {
                return;
            }
            // The null check and keyFor run under one lock, so stop cannot close and null the
            // selector between them.
            final SelectionKey key = socketChannel.keyFor(this.selector);
            if (key != null) {
                key.cancel();
            }
        } finally {
            this.lock.unlock();
        }
        // Map entries are removed only when the channel has a write list, and its reader in
        // callbacks is not removed here.
        if (!Checks.checkTrue(this.writeBuffers.containsKey(socketChannel), "mWriteBuffers.containsKey(channel)")) {
            return;
        }
        this.writeBuffers.remove(socketChannel);
        this.readBuffers.remove(socketChannel);
        this.connectingChannels.remove(socketChannel);
        this.selectionKeys.remove(socketChannel);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Never reassigned, so every error reported from this loop is Unknown.
        TransportErrorType transportErrorType = TransportErrorType.Unknown;
        while (!this.closed) {
            try {
                final Selector currentSelector;
                this.lock.lock();
                try {
                    // The selector is read under the lock on each pass; once stop has nulled it,
                    // the thread returns.
                    currentSelector = this.selector;
                } finally {
                    this.lock.unlock();
                }
                if (currentSelector == null) {
                    return;
                }
                // Blocks until a registered channel is ready or updateInterestOps calls wakeup.
                currentSelector.select();
                final Iterator<SelectionKey> it = currentSelector.selectedKeys().iterator();
                // closed is checked per key, so a handler that stops (such as a read that hits
                // EOF) skips the remaining keys.
                while (!this.closed && it.hasNext()) {
                    final SelectionKey key = it.next();
                    if (key.isConnectable()) {
                        finishConnect((SocketChannel) key.channel());
                    }
                    if (key.isReadable()) {
                        readChannel((SocketChannel) key.channel());
                    }
                    if (key.isWritable()) {
                        writeChannel((SocketChannel) key.channel());
                    }
                    // The selector never clears its selected set, so without this removal the key
                    // would be handled again.
                    it.remove();
                }

            } catch (ConnectException e) {
                Checks.logException(e);
                stop();
                this.listener.finishSession();
                return;
            } catch (CancelledKeyException e) {
                Checks.logException(e);
                return;
            } catch (IOException e) {
                Checks.logException(e);
                stop();
                Checks.logError("onTransportErrorOccurred Unknown IOException=", e.getMessage());
                this.listener.onTransportError(transportErrorType);
                return;
            } catch (ClosedSelectorException e) {
                Checks.logException(e);
                Checks.logError("onTransportErrorOccurred Unknown ClosedSelectorException=", e.getMessage());
                this.listener.onTransportError(transportErrorType);
                return;
            }
        }
    }
}
