/*
 * Runs a monitor receiver for the player and restarts it on request. startReceiverCore creates the
 * receiver and stopReceiverCore drops it, both under receiverObjLock. Start, stop and restart work
 * is submitted to VericMonitorReceiver.executor rather than run on the caller's thread.
 * restartLock lets only one restart begin at a time, and a repeating watchdog Timer is cancelled
 * on restart and stop and scheduled when a restart finds no receiver.
 */
package unnamed;

import java.util.Timer;

public final class MonitorVericPlayer extends MonitorJpegBasePlayer {
    public static final Logger2 LOG = LoggerFactory.getLogger(MonitorVericPlayer.class.getName());
    private static final int STATE_RUNNING = 1;

    // Restarting is only accepted while the status is STATUS_IDLE
    private static final int STATUS_IDLE = 1;
    private static final int STATUS_RESTARTING = 2;

    /**
     * Guards receiver, so that creating, restarting and stopping the receiver never overlap.
     */
    public Object receiverObjLock = new Object();
    public VericMonitorReceiver receiver;
    /**
     * Set to STATE_RUNNING on start and restart, and to 2 by onFrameLost.
     */
    public int coreState;

    public int frameRateConverterPhase;

    public Object restartLock = new Object();
    public int restartStatus = STATUS_IDLE;

    public Object watchdogTimerLock = new Object();
    /**
     * At most one Timer exists at a time, and the field is null while none is scheduled.
     */
    public Timer watchdogTimer;

    /**
     * Registered on each receiver that startReceiverCore creates, and removed in stopReceiverCore.
     */
    public ConnectionListener2 connectionListener;

    /** The time code of the last frame whose metadata came with it (VericMonitorDataCallback). */
    public Timecode lastTimestamp;

    public MonitorVericPlayer(final PlayerSource source, final byte[] formatCache, final float cropAspectRatio, final boolean needsAssistLines, final boolean isTv) {
        super(source, formatCache, cropAspectRatio, needsAssistLines, isTv);
    }

    @Override
    public final void startStream() {
        LOG.info("[VERIC] MonitorVericPlayer onInitialize.");
        synchronized (receiverObjLock) {
            // Clearing the reference lets the next startReceiverCore create a new receiver.
            receiver = null;
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void notifyHdmiStart(final VideoFrameRateConfig videoFrameRateConfig) {
        LOG.debug("[VERIC] MonitorVericPlayer startReceiver.");
        super.notifyHdmiStart(videoFrameRateConfig);

        startReceiverCore();
    }

    @Override
    public final void stopHdmi() {
        super.stopHdmi();
        cancelWatchdogTimer();
        stopReceiverCore();
        LOG.info("[VERIC] MonitorVericPlayer stopReceiver.");
    }

    public final void startReceiverCore() {
        LOG.debug("[VERIC] startReceiverCore");
        synchronized (receiverObjLock) {
            if (receiver == null) {
                coreState = STATE_RUNNING;
                receiver = new VericMonitorReceiver();
                // Removing before adding keeps the listener registered once, even if it was
                // already present.
                synchronized (receiver.listeners) {
                    receiver.listeners.remove(connectionListener);
                    receiver.listeners.add(connectionListener);
                }
                final VericMonitorTask startTask = new VericMonitorTask(0);
                startTask.receiver = receiver;
                // The start runs on the executor, and this method does not wait for it to finish.
                VericMonitorReceiver.executor.submit(startTask);
            } else {
                LOG.error("[VERIC] startReceiverCore [Receiver object is already exists.]");
            }
        }
        // This reset runs even when the receiver already existed, and it runs outside the lock.
        frameRateConverterPhase = 0;
    }

    public final void stopReceiverCore() {
        LOG.debug("[VERIC] stopReceiverCore");
        synchronized (receiverObjLock) {
            if (receiver != null) {
                synchronized (receiver.listeners) {
                    receiver.listeners.remove(connectionListener);
                }
                final VericMonitorTask stopTask = new VericMonitorTask(1);
                stopTask.receiver = receiver;
                VericMonitorReceiver.executor.submit(stopTask);
                // Clearing the field right after submitting lets a later start build a new
                // receiver while the stop task still holds the old one.
                receiver = null;
            }
        }
    }

    @Override
    public final void onFrame(final ConnectionTarget target) {
        // statusFixed stays true unless this call is the one that moves restartStatus from idle to
        // restarting.
        boolean statusFixed = true;
        synchronized (restartLock) {
            if (restartStatus == STATUS_IDLE) {
                statusFixed = false;
                restartStatus = STATUS_RESTARTING;
            }
        }

        // If a restart is already in progress, this call logs a warning and returns without doing
        // anything else.
        if (statusFixed) {
            LOG.warn("[VERIC] restartCore. [skip. restarting now...] requested[{}]", target);
            return;
        }

        LOG.info("[VERIC] restartCore. [start] requested[{}]", target);

        cancelWatchdogTimer();

        synchronized (receiverObjLock) {
            if (receiver != null) {
                coreState = STATE_RUNNING;
                // The restart is handed to the executor along with the receiver and the requested
                // target; restartStatus stays at restarting here.
                final DispatchTask2 failureTask = new DispatchTask2(19);
                failureTask.target = receiver;
                failureTask.argument = target;
                VericMonitorReceiver.executor.submit(failureTask);
            } else {
                LOG.error("[VERIC] restartCore. [Receiver object is not exists.]");
                // With nothing to restart, the watchdog is armed and restartStatus returns to
                // idle, so a later request can try again.
                scheduleWatchdogTimer();

                synchronized (restartLock) {
                    restartStatus = STATUS_IDLE;
                }
            }
        }
    }

    /**
     * The receiver lost packets of a frame (VericMonitorDataCallback): reported as an unstable
     * network, as the no-packet watchdog does, and coreState 2 lets the next whole frame clear it.
     */
    public final void onFrameLost() {
        coreState = 2;
        callback.notifyStatus(0, false);
    }

    /**
     * A frame while the HDMI/UVC capture draws the picture (uvcDirect): only its metadata is shown,
     * on the overlay.
     */
    public final void decodeDirect(byte[] jpegData, FrameHolder metadata) {
        callback.dispatch(metadata);
    }

    public final void cancelWatchdogTimer() {
        // This does nothing when no timer is set; cancel ends the Timer's thread and purge clears
        // its task queue.
        synchronized (watchdogTimerLock) {
            if (watchdogTimer != null) {
                watchdogTimer.cancel();
                watchdogTimer.purge();
                watchdogTimer = null;
            }
        }
    }

    public final void scheduleWatchdogTimer() {
        synchronized (watchdogTimerLock) {
            if (watchdogTimer != null) {
                watchdogTimer.cancel();
                watchdogTimer.purge();
                watchdogTimer = null;
            }
            // Any previous timer was cancelled above, so only one watchdog runs; a new Timer is
            // needed because a cancelled Timer cannot be scheduled again.
            watchdogTimer = new Timer();
            // ActionTimerTask(8, this) first runs after 2000 ms and then about every 2000 ms until
            // the timer is cancelled.
            watchdogTimer.schedule(new ActionTimerTask(8, this), 2000, 2000);
        }
    }
}
