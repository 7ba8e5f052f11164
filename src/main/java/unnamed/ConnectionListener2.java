package unnamed;

/**
 * The Veric monitor player's entry in its receiver's listener list (MonitorVericPlayer
 * .connectionListener, which MonitorScreenLayout builds): the receiver hands each video frame,
 * lost-frame report and open event to the player it holds, and the connection's status updates
 * reach that player's status monitor.
 */
public final class ConnectionListener2 {
    public MonitorVericPlayer player;

    /**
     * The receiver's restart (DispatchTask2 19, which MonitorVericPlayer.onFrame submits) has
     * ended, opened again or not: the player's no-packet watchdog is armed again and its restart
     * status released, as onFrame does when there is no receiver to restart, so a failed restart
     * is seen by the watchdog and a later one can run.
     */
    public final void onRestartResult(boolean opened) {
        MonitorVericPlayer player = this.player;
        player.scheduleWatchdogTimer();
        synchronized (player.restartLock) {
            player.restartStatus = 1;
        }
    }
}
