/*
 * Runs one of two actions on a monitor receiver, chosen by mode. Mode 0 opens the receiver with
 * the image quality read from preferences, "Low" by default, then moves each registered connection
 * listener's player to core state 2 and schedules its watchdog timer. Any other mode closes the
 * monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class VericMonitorTask implements Runnable {    
    public final int mode;
    /**
     * Must be set before run, because both branches use it without checking for null.
     */
    public VericMonitorReceiver receiver;

    public VericMonitorTask(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final VericMonitorReceiver vericMonitorReceiver = this.receiver;
        switch (mode) {
            case 0:
                vericMonitorReceiver.getClass();
                Logger2 Logger2 = VericMonitorReceiver.LOG;
                Logger2.log("[VERIC] MonitorVericReceiver open. [START]");
                PreferenceKey key = PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY_ACTUAL;
                // The stored quality text goes through parseQualities before start receives it.
                String string = (String) PreferenceStore.instance.get(key, "Low");
                boolean zStart =
                        vericMonitorReceiver.start(VericMonitorReceiver.parseQualities(string));
                Logger2.logValue("[VERIC] MonitorVericReceiver open[{}]. [END]", zStart);
                synchronized (vericMonitorReceiver.listeners) {
                    Iterator it =
                            ((ArrayList<ConnectionListener2>)
                                            vericMonitorReceiver.listeners)
                                    .iterator();
                    while (it.hasNext()) {
                        ConnectionListener2 connectionListener2 =
                                (ConnectionListener2) it.next();
                        connectionListener2.getClass();
                        MonitorVericPlayer.LOG.logValue(
                                "[VERIC] MonitorVericPlayer onOpened[{}].", zStart);
                        MonitorVericPlayer monitorVericPlayer = connectionListener2.player;
                        // Each player is moved to state 2 and its watchdog is scheduled whether
                        // start succeeded or not; the result only appears in the log lines.
                        monitorVericPlayer.coreState = 2;
                        monitorVericPlayer.scheduleWatchdogTimer();
                    }
                    // Returning inside the synchronized block releases the listeners' lock and
                    // keeps mode 0 from falling through to closeMonitor.
                    return;
                }
            default:
                vericMonitorReceiver.closeMonitor();
                return;
        }
    }
}
