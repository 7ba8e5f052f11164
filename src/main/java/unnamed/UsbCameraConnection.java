package unnamed;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * The camera connection over USB (LiveViewSession.createSession for a camera on USB, protocol 2):
 * the transport is the USB device (UsbConnection, opened and its interface claimed), the command
 * sender the request queue (RequestQueue) and the event side the interrupt endpoint's reader
 * (SessionController on the USB connection). Once both are attached the session start runs as on
 * the network (SessionController.startSession with the connection's callback). A device that
 * cannot be opened is a USB setup error; an operation whose answer does not come in time ends the
 * session as a transaction timeout, as the network variant's probe does.
 */
public final class UsbCameraConnection extends ConnectionHost implements OperationTimeoutListener {
    public final UsbDevice device;
    public UsbConnection transport;
    public RequestQueue queue;
    public SessionController events;

    public UsbCameraConnection(boolean retryOnFailure, ModelCallback errorHandler, UsbDevice device) {
        super(retryOnFailure, errorHandler);
        this.device = device;
    }

    @Override
    public final boolean acceptsEvent(ChannelBuffers event) {
        return true;
    }

    @Override
    public final synchronized void startSession(ConnectionMode mode) {
        Assertions.logDebugCall(this.device.getDeviceName(), mode);
        UsbManager manager = (UsbManager) AppInitializer.appContext.getSystemService(Context.USB_SERVICE);
        UsbConnection usb = new UsbConnection(manager, this.device);
        usb.start();
        if (usb.connection == null) {
            usb.stop();
            this.errorHandler.onModelChanged(PtpResponseCode.UsbSetupError);
            return;
        }
        this.transport = usb;
        this.queue = new RequestQueue(usb, this);
        this.events = new SessionController(usb);
        this.sessions.add(this.queue);
        this.sessions.add(this.events);
        attach(this.queue, this.events);
        this.connectionMode = mode;
        // The interrupt endpoint is read from now on.
        this.events.onCancel();
        new SessionController(this.queue).startSession(mode, this.callback);
    }

    @Override
    public final synchronized void stopSession() {
        Assertions.logMethodEntry();
        this.sessions.remove(this.queue);
        this.sessions.remove(this.events);
        // The fields are nulled once stopped, so a second stop finds nothing.
        if (this.queue != null) {
            this.queue.cancelAll();
            this.queue.close();
            this.queue = null;
        }
        if (this.events != null) {
            this.events.release();
            this.events = null;
        }
        if (this.transport != null) {
            this.transport.stop();
            this.transport = null;
        }
    }

    /** An operation's answer did not come in time (TimeoutOperation). */
    @Override
    public final void onUpdate(PtpOperationCode code) {
        if (!this.disposed) {
            ((ProgressListener) this.errorHandler).onTransactionTimeout();
        }
    }
}
