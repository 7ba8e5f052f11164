/*
 * Drives a USB device that has exactly one interface, using bulk and interrupt endpoints. onOpen
 * finds the endpoints, opens the device and claims the interface, setting connection only when the
 * claim succeeds; onClose undoes this. dispatchRead reads a bulk data or response container and/or
 * an interrupt event, depending on flags, and hands each to ModeEvent.onPacketReceived. sendBulk
 * and sendSplit write packets out. Bulk reads and writes synchronize on this object, while the
 * event read runs outside the lock.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;

import java.io.ByteArrayOutputStream;
import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.EnumSet;

public final class UsbConnection extends BaseMonitorHandler {
    /**
     * Non-null only after a successful claim in onOpen and null again after onClose. Each I/O
     * method checks it before use.
     */
    public UsbDeviceConnection connection;
    public UsbEndpoint interruptEndpoint;
    public UsbEndpoint bulkInEndpoint;
    public UsbEndpoint bulkOutEndpoint;
    public UsbInterface usbInterface;
    public final UsbManager usbManager;
    public final UsbDevice usbDevice;

    public UsbConnection(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
    }

    @Override
    public final void onOpen() {
        UsbInterface usbInterface;
        super.onOpen();
        UsbDevice usbDevice = this.usbDevice;
        DebugLog.logVerbose("device.interfaceCount=" + usbDevice.getInterfaceCount());
        // A device with any other interface count is ignored. The endpoints and connection stay
        // null, so later I/O calls return early without transferring.
        if (usbDevice.getInterfaceCount() != 1) {
            return;
        }
        UsbInterface interf = usbDevice.getInterface(0);
        DebugLog.logVerbose("usbInterface.endpointCount=" + interf.getEndpointCount());
        int endpointCount = interf.getEndpointCount();
        for (int i = 0; i < endpointCount; i++) {
            UsbEndpoint endpoint = interf.getEndpoint(i);
            // Types follow Android's UsbConstants: 0 is control and is only logged, 2 is bulk, 3
            // is interrupt. Every other value is warned about and skipped.
            switch (endpoint.getType()) {
                case 0:
                    DebugLog.logVerbose("USB_ENDPOINT_XFER_CONTROL direction=" + endpoint.getDirection());
                    break;
                case 1:
                case 4:
                default:
                    Checks.logWarning("invalid endpoint.type: " + endpoint.getType());
                    break;
                case 2:
                    DebugLog.logVerbose("USB_ENDPOINT_XFER_BULK direction=" + endpoint.getDirection());
                    // direction 0 is host-to-device (out), 128 is device-to-host (in)
                    switch (endpoint.getDirection()) {
                        case 0:
                            this.bulkOutEndpoint = endpoint;
                            break;
                        case 128:
                            this.bulkInEndpoint = endpoint;
                            break;
                        default:
                            Checks.logWarning("Invalid endpoint direction: " + endpoint.getDirection());
                            continue;
                    }
                    break;
                case 3:
                    DebugLog.logVerbose("USB_ENDPOINT_XFER_INT direction=" + endpoint.getDirection());
                    this.interruptEndpoint = endpoint;
            }
        }
        UsbDeviceConnection openDevice = this.usbManager.openDevice(usbDevice);
        if (openDevice == null) {
            usbInterface = interf;
        } else {
            usbInterface = interf;
            // With force false, claimInterface does not detach a kernel driver. If the claim
            // fails, the opened connection is closed so connection stays null.
            if (openDevice.claimInterface(usbInterface, false)) {
                DebugLog.logVerbose("open SUCCESS");
                this.connection = openDevice;
            } else {
                DebugLog.logVerbose("open FAILURE");
                openDevice.close();
            }
        }
        // The interface is stored even when opening failed. onClose releases it only when a
        // connection also exists.
        this.usbInterface = usbInterface;
    }

    @Override
    public final void onClose() {
        UsbInterface usbInterface = this.usbInterface;
        if (usbInterface != null) {
            UsbDeviceConnection usbDeviceConnection = this.connection;
            if (usbDeviceConnection != null) {
                usbDeviceConnection.releaseInterface(usbInterface);
            }
        }
        UsbDeviceConnection usbDeviceConnection = this.connection;
        if (usbDeviceConnection != null) {
            usbDeviceConnection.close();
        }
        // Clearing both fields makes every later I/O call return early until onOpen runs again.
        this.connection = null;
        this.usbInterface = null;
        super.onClose();
    }

    public final void dispatchRead(ModeEvent event, EnumSet flags) {
        synchronized (this) {
            // Bulk reads hold the same lock as sendBulk and sendSplit, so reads and writes on the
            // connection do not interleave. The event read runs outside the lock, so a blocking
            // interrupt wait does not hold up senders.
            if (flags.contains(ResponseFlag.DATA_BLOCK) || flags.contains(ResponseFlag.RESPONSE_BLOCK)) {
                readDataBlocks(event);
            }
        }
        if (flags.contains(ResponseFlag.EVENT_BLOCK)) {
            readEventBlock(event);
        }
    }

    public final void readDataBlocks(ModeEvent event) {
        try {
            if (this.disposed) {
                return;
            }
            UsbDeviceConnection usbDeviceConnection = this.connection;
            UsbEndpoint usbEndpoint = this.bulkInEndpoint;
            if (usbDeviceConnection == null || usbEndpoint == null) {
                return;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // A 16384-byte read buffer. A timeout of 0 makes bulkTransfer wait with no limit.
            byte[] bytes = new byte[16384];
            ResponseFlag responseFlag = ResponseFlag.UNDEFINED;
            int received = 0;
            int declaredLength = 0;
            while (!this.disposed) {
                int transferred = usbDeviceConnection.bulkTransfer(usbEndpoint, bytes, bytes.length, 0);
                if (transferred > 0) {
                    byteArrayOutputStream.write(bytes, 0, transferred);
                    received += transferred;
                    // Only the first chunk carries the header, and declaredLength stays 0 until it
                    // is parsed. Example: a 20000-byte container arriving as 16384 then 3616 bytes
                    // is delivered once received reaches 20000.
                    if (declaredLength == 0) {
                        // container header: 4-byte total length followed by a 2-byte type code
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 6);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        declaredLength = header.getInt();
                        short code = header.getShort();
                        responseFlag = ResponseFlag.UNDEFINED;
                        // A type code that matches no ResponseFlag leaves the flag UNDEFINED.
                        for (ResponseFlag flag : ResponseFlag.values()) {
                            if (flag.code == code) {
                                responseFlag = flag;
                                break;
                            }
                        }
                    }
                    // Delivery happens only when the running total equals the declared length
                    // exactly. Until then the loop keeps reading, and it stops without delivering
                    // once disposed is set.
                    if (received == declaredLength) {
                        byte[] data = byteArrayOutputStream.toByteArray();
                        byteArrayOutputStream.close();
                        event.onPacketReceived(declaredLength, responseFlag, ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                        return;
                    }
                } else if (transferred != 0) {
                    byteArrayOutputStream.close();
                    event.onPacketReceived(0, responseFlag, null);
                    return;
                }
            }
        } catch (Throwable t) {
            // Rethrows any Throwable, including a checked IOException from close, without wrapping
            // it.
            throw sneakyThrow(t);
        }
    }

    public final void readEventBlock(ModeEvent event) {
        ByteBuffer allocate;
        if (this.disposed) {
            return;
        }
        UsbDeviceConnection usbDeviceConnection = this.connection;
        UsbEndpoint usbEndpoint = this.interruptEndpoint;
        if (usbDeviceConnection == null || usbEndpoint == null) {
            return;
        }
        // The buffer is sized to the endpoint's maximum packet size, so an event must fit in one
        // packet.
        allocate = ByteBuffer.allocate(usbEndpoint.getMaxPacketSize());
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        UsbRequest usbRequest = new UsbRequest();
        usbRequest.initialize(usbDeviceConnection, usbEndpoint);
        if (!usbRequest.queue(allocate)) {
            usbRequest.close();
            return;
        }
        // requestWait blocks until some queued request completes. The data is used only if the
        // completed request is this one.
        if (ObjectChecks.areEqual(usbDeviceConnection.requestWait(), usbRequest)) {
            ((Buffer) allocate).flip();
            usbRequest.close();
            // Checked again after the wait, because disposal can happen while the thread is
            // blocked.
            if (this.disposed) {
                return;
            }
            // An empty completion is reported as length 0 with UNDEFINED and a null buffer.
            if (allocate.limit() == 0) {
                event.onPacketReceived(0, ResponseFlag.UNDEFINED, null);
                return;
            }
            BinaryPacket parse = KeyframeParser2.parse(allocate);
            if (parse instanceof ParameterPacket) {
                ((Buffer) allocate).rewind();
                event.onPacketReceived(allocate.limit(), ((ParameterPacket) parse).category, allocate);
            } else {
                Checks.logWarning("Unexpected container: " + parse);
            }
            ((Buffer) allocate).clear();
            return;
        }
        // A different completed request means this one is cancelled and closed. A DispatchTask2
        // holding this connection and the event is then posted to a worker thread, with a fence
        // making its fields visible first.
        usbRequest.cancel();
        usbRequest.close();
        Checks.logWarning("requestWait(connection) != request");
        DispatchTask2 task = new DispatchTask2(28);
        task.target = this;
        task.argument = event;
        VarHandle.storeStoreFence();
        ThreadUtil.postOnWorker(task);
    }

    /**
     * Sends the whole packet in a single transfer with a 30-second timeout. It returns -1 when
     * disposed, without an out endpoint, or unconnected; otherwise it returns bulkTransfer's
     * result.
     */
    public final int sendBulk(BinaryPacket event) {
        UsbEndpoint usbEndpoint = this.bulkOutEndpoint;
        if (this.disposed || usbEndpoint == null) {
            return -1;
        }
        synchronized (this) {
            UsbDeviceConnection usbDeviceConnection = this.connection;
            if (usbDeviceConnection == null) {
                return -1;
            }
            return usbDeviceConnection.bulkTransfer(usbEndpoint, event.toBytes(), event.getLength(), 30000);
        }
    }

    /**
     * Unlike sendBulk, a missing endpoint or connection returns 0 rather than -1; only disposal
     * returns -1.
     */
    public final int sendSplit(DataBlockPayload block) {
        DebugLog.logVerbose("EXTENDED_MTP_LOG: UsbConnection sendSplit");
        if (this.disposed) {
            return -1;
        }
        UsbEndpoint usbEndpoint = this.bulkOutEndpoint;
        if (usbEndpoint == null) {
            return 0;
        }
        synchronized (this) {
            UsbDeviceConnection usbDeviceConnection = this.connection;
            if (usbDeviceConnection == null) {
                return 0;
            }
            byte[] data = block.toBytes();
            int i = 0;
            while (true) {
                // send in chunks of at most 8192 bytes
                int min = Math.min(block.getLength() - i, 8192);
                int bulkTransfer = usbDeviceConnection.bulkTransfer(usbEndpoint, data, i, min, 30000);
                DebugLog.logVerbose("EXTENDED_MTP_LOG: sendSplit bulkTransfer:" + bulkTransfer + ", offset:" + i);
                if (bulkTransfer <= 0) {
                    return bulkTransfer;
                }
                i += bulkTransfer;
                if (i >= block.getLength()) {
                    return i;
                }
            }
        }
    }

    /**
     * Lets readDataBlocks throw checked exceptions without declaring them. The static type
     * parameter is inferred as unchecked, so callers see a RuntimeException return type that is
     * never actually returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
