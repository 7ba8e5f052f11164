package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

/**
 * One control operation sent to the camera whose outcome arrives later as an operation-results
 * event (RemoteControlSession.setClipFlag): it waits in its collector's queue until
 * CameraEventHandler matches the event, cancels the timer, removes it and releases the caller's
 * latch through callback with the result. A command the camera refuses outright never gets that
 * event, so it is removed and released as failed here.
 */
public final class PendingOperation implements DeviceCallback {
    /** The collector whose queue holds this operation. */
    public DataCollector owner;
    /** The caller's latch (target OneShotLatch, argument CountDownLatch), or null. */
    public DispatchAdapter callback;
    /** Scheduled while the result event is awaited; cancelled once it arrives. */
    public Timer timer;

    @Override
    public void onEvent(PtpOperationCode code, PtpResponseCode resultCode, List list) {
        MediaUtils2.logWithCaller(code, resultCode);
        if (resultCode == PtpResponseCode.OK) {
            return;
        }
        DataCollector collector = this.owner;
        if (collector != null) {
            synchronized (collector) {
                ((LinkedList) collector.queue).remove(this);
            }
        }
        DispatchAdapter done = this.callback;
        if (done != null) {
            OneShotLatch latch = (OneShotLatch) done.target;
            latch.acquired = false;
            ((CountDownLatch) done.argument).countDown();
        }
    }

    /** The operation's command has no data phase: its parameters are only logged. */
    @Override
    public void onItems(PtpOperationCode code, List list) {
        MediaUtils2.logDebugCall(code, list);
    }

    @Override
    public void onPacket(PtpOperationCode code, long position, long size, byte[] data) {
        MediaUtils2.logDebugCall(code, position, size);
    }
}
