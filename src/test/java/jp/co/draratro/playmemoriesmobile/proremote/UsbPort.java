package jp.co.draratro.playmemoriesmobile.proremote;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowUsbManager;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import unnamed.CameraStandIn;

/**
 * The phone's USB port, as the start host (and a test) plays it: a camera (the camera stand-in)
 * is attached as a PTP device (one still-image interface with a bulk IN, a bulk OUT and an
 * interrupt endpoint) and the attach is broadcast; the system's permission dialog is answered by
 * {@link #answer}; what the app sends on the bulk OUT endpoint goes to the camera, and its bulk IN
 * and interrupt reads get what the camera sends. Robolectric's own UsbManager shadow lists and
 * opens the device but never answers a permission request, and its connection shadow hands an IN
 * transfer's bytes out as if they were sent.
 */
public final class UsbPort {
    /** The attached camera, or null. */
    public static volatile CameraStandIn camera;
    /** The permission request the system's dialog shows, and its device, or null. */
    static PendingIntent asked;
    static UsbDevice askedDevice;
    /** The interrupt read the app queued, and its buffer. */
    static UsbRequest queued;
    static ByteBuffer queuedBuffer;

    private UsbPort() {
    }

    /** Attaches the camera: the device is listed (not yet permitted) and the attach broadcast. */
    public static UsbDevice attach(CameraStandIn standIn) {
        camera = standIn;
        UsbInterface ptp = new UsbInterface(0, 0, "PTP", 6, 1, 1);
        ptp.setEndpoints(new UsbEndpoint[]{new UsbEndpoint(0x81, 2, 512, 0), new UsbEndpoint(0x02, 2, 512, 0),
                new UsbEndpoint(0x83, 3, 64, 10)});
        UsbConfiguration configuration = new UsbConfiguration(1, "PTP", 0x80, 250);
        configuration.setInterfaces(new UsbInterface[]{ptp});
        IUsbSerialReader serial = new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return standIn.serial;
            }
        };
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x0001, 0, 0, 0, "Stand-in", standIn.model,
                standIn.firmware, new UsbConfiguration[]{configuration}, standIn.serial, false, false, false, false, false).build(serial);
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, false);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        System.out.println("usb: attached " + standIn.model + " (" + device.getDeviceName() + ")");
        return device;
    }

    /**
     * Answers the system's USB permission dialog, if one shows (the tap "allow", or "deny"): allowed,
     * the app may use the device; either way the answer goes to the app's pending intent. False when
     * no dialog shows.
     */
    public static boolean answer(boolean granted) throws ReflectiveOperationException {
        PendingIntent request = asked;
        if (request == null) {
            return false;
        }
        asked = null;
        Context context = RuntimeEnvironment.getApplication();
        if (granted) {
            Shadows.shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(askedDevice, true);
        }
        Intent answer = new Intent(Shadows.shadowOf(request).getSavedIntent()).putExtra(UsbManager.EXTRA_DEVICE, askedDevice)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted);
        // The system hands the broadcast to the receivers the app's manifest declares for it (the
        // host's Robolectric registers only those the app registers itself).
        for (ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(answer, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(context, answer);
        }
        return true;
    }

    /** The USB manager: a permission request shows the system's dialog. */
    @Implements(UsbManager.class)
    public static class Manager extends ShadowUsbManager {
        /** Between tests: no device attached, no dialog shown. */
        @Resetter
        public static void reset() {
            ShadowUsbManager.reset();
            asked = null;
            camera = null;
        }

        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent pendingIntent) {
            System.out.println("usb: permission asked for " + device.getProductName());
            askedDevice = device;
            asked = pendingIntent;
        }
    }

    /** An open device: transfers go to and come from the camera by the endpoint's direction. */
    @Implements(UsbDeviceConnection.class)
    public static class Connection {
        /** Whether this connection is open (a new one may open before an old one is closed). */
        private volatile boolean open;
        /** The camera attached when it opened: one left open talks to it, not to a camera attached since. */
        private volatile CameraStandIn attached;
        /** The container the camera is sending on its bulk IN endpoint, and how much of it went. */
        private byte[] sending;
        private int sent;

        @Implementation
        protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
            attached = camera;
            open = true;
            return true;
        }

        @Implementation
        protected boolean releaseInterface(UsbInterface usbInterface) {
            return true;
        }

        @Implementation
        protected void close() {
            open = false;
        }

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) throws InterruptedException {
            return bulkTransfer(endpoint, buffer, 0, length, timeout);
        }

        /**
         * OUT: the bytes go to the camera. IN: at most the rest of the container the camera is
         * sending (one container a read, as a device ends each with a short packet); 0 when none
         * came within 100 ms, -1 once closed.
         */
        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) throws InterruptedException {
            CameraStandIn camera = attached;
            if (!open || camera == null) {
                return -1;
            }
            if (endpoint.getDirection() == 0) {
                camera.usbReceive(buffer, offset, length);
                return length;
            }
            synchronized (this) {
                if (sending == null) {
                    sending = camera.usbBulkIn.poll(100, TimeUnit.MILLISECONDS);
                    sent = 0;
                }
                if (sending == null) {
                    return 0;
                }
                int count = Math.min(length, sending.length - sent);
                System.arraycopy(sending, sent, buffer, offset, count);
                sent += count;
                if (sent == sending.length) {
                    sending = null;
                }
                return count;
            }
        }

        /** The queued interrupt read, once the camera sent an event into its buffer; null once closed. */
        @Implementation
        protected UsbRequest requestWait() throws InterruptedException {
            while (open && attached != null) {
                byte[] event = attached.usbInterrupt.poll(200, TimeUnit.MILLISECONDS);
                if (event != null && queuedBuffer != null) {
                    queuedBuffer.put(event);
                    return queued;
                }
            }
            return null;
        }
    }

    /** A read queued on the interrupt endpoint. */
    @Implements(UsbRequest.class)
    public static class Request {
        @RealObject
        private UsbRequest request;

        @Implementation
        protected boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint) {
            return true;
        }

        @Implementation
        protected boolean queue(ByteBuffer buffer) {
            queued = request;
            queuedBuffer = buffer;
            return true;
        }

        @Implementation
        protected void close() {
        }
    }
}
