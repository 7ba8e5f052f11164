package unnamed;

/**
 * The Veric monitor player's entry in its receiver's listener list (MonitorVericPlayer
 * .connectionListener, which MonitorScreenLayout builds): the receiver hands each video frame,
 * lost-frame report and open event to the player it holds, and the connection's status updates
 * reach that player's status monitor. Also a PTP connection's device-info listener (owner: the
 * ConnectionHost, CallbackRouter kind 1): a failed device info request goes to the
 * remote-control session; either answer unregisters it from the device info cache.
 */
public final class ConnectionListener2 implements DeviceInfoChangeListener {
    public MonitorVericPlayer player;
    public ConnectionHost owner;

    @Override // unnamed.DeviceInfoChangeListener
    public final void onItemSelected(PtpResponseCode error) {
        ConnectionHost operation = this.owner;
        // After close, callbacks are dropped and this listener is not unregistered
        if (operation.disposed) {
            return;
        }
        Assertions.logDebugCall(error);
        ((DeviceInfoChangeListener) operation.errorHandler).onItemSelected(error);
        operation.deviceInfoCache.removeListener(this);
    }

    @Override // unnamed.DeviceInfoChangeListener
    public final void onStateChanged(DeviceInfoDataset dataset) {
        ConnectionHost operation = this.owner;
        if (operation.disposed) {
            return;
        }
        // Throws NullPointerException if listener is null; nothing from dataset is passed on
        operation.errorHandler.getClass();
        operation.deviceInfoCache.removeListener(this);
    }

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
