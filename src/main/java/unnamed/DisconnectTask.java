/*
 * In doInBackground, disconnects either every device that reports itself connected or just the
 * connector field, and returns whether the number it disconnected differs from the size
 * listConnectionSettings(true) gives afterwards. Devices with a Bluetooth peer also get a Wi-Fi
 * power-off where available and, unless keepAlive is set, the phone leaves the hand-over network
 * once the class lock is released.
 */
package unnamed;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class DisconnectTask extends BackgroundTask {
    public static final Logger2 LOG;
    public CameraDevice2 connector;
    /**
     * When true the connector field is ignored and the connected devices from
     * listConnectionSettings(false) are taken.
     */
    public boolean disconnectAll;
    /**
     * Skips both the main-thread post and the final hand-over disconnect.
     */
    public boolean keepAlive;
    public boolean restartWireless;
    /** Whether the connector list is told of the disconnects (ConnectorViewModel.disconnectAllDevices). */
    public boolean notify = true;

    static {
        int level = LoggerFactory.DEFAULT_LEVEL;
        LOG = LoggerFactory.getLogger(DisconnectTask.class.getName());
    }

    public DisconnectTask(MainActivity mainActivity, BaseDeviceFragment baseDeviceFragment) {
        super(mainActivity, baseDeviceFragment);
    }

    @Override // unnamed.BackgroundTask
    public final Object doInBackground() throws InterruptedException {
        boolean wirelessDisconnected;
        boolean poweredOff;
        boolean changed;
        // The device scan, the disconnects and the size comparison all run under the
        // DeviceConnectionState class lock
        synchronized (DeviceConnectionState.class) {
            ConnectionManager2 manager = this.state;
            ArrayList<CameraDevice2> connectors = new ArrayList<>();
            if (this.disconnectAll) {
                for (CameraDevice2 device : (ArrayList<CameraDevice2>) manager.listConnectionSettings(false)) {
                    if (device.isConnected()) {
                        connectors.add(device);
                    }
                }
            } else {
                CameraDevice2 connector = this.connector;
                // A null connector leaves the list empty, so changed then compares 0 with the
                // current size.
                if (connector != null) {
                    connectors.add(connector);
                }
            }
            wirelessDisconnected = false;
            poweredOff = false;
            for (CameraDevice2 device : connectors) {
                LOG.info("disconnect modelname=" + device.getAddress(true) + " serialnumber=" + device.getDisplayName(true));
                CameraConfigBuilder communicationData = manager.findCommunicationData(device);
                CameraFocusStateReader reader = communicationData.pipeline.mCommunicationModule;
                if (reader != null) {
                    LOG.info("wireless module=" + reader);
                    // A camera joined through the Bluetooth hand-over: its Wi-Fi is powered off where it
                    // can be, and the phone leaves the hand-over network below.
                    if (device.bluetoothPeer != null) {
                        if (communicationData.settings.connectStatus.wifiPowerOffAvailable) {
                            // OR-ing keeps poweredOff true once any device's flag call returns
                            // true.
                            poweredOff |= reader.cameraSettings.setOperationFlag(CameraOperation.WiFiPowerOff, false);
                        }
                        if (!this.keepAlive) {
                            // Sets the inherited mode to 2 and posts to the main thread, once per
                            // such device.
                            mode = 2;
                            postOnMainThread();
                        }
                        wirelessDisconnected = true;
                    }
                    reader.disconnect(this.restartWireless);
                }
            }
            if (this.notify)
            manager.notifyConnectorList();
            // E.g. two devices disconnected and two listed afterwards give false; none listed
            // afterwards gives true.
            changed = connectors.size() != manager.listConnectionSettings(true).size();
            LOG.debug("old connector size = " + connectors.size() + ". current connector size = " + manager.listConnectionSettings(true).size());
        }
        // Runs after the synchronized block, so the wait below does not hold the class lock.
        if (wirelessDisconnected && !this.keepAlive) {
            if (poweredOff) {
                // An interrupt during this 5 second wait throws InterruptedException, so the
                // hand-over network is not left.
                Thread.sleep(5000L);
            }
            WifiHandoverController.INSTANCE.disconnectWifiHandover(false);
        }
        return Boolean.valueOf(changed);
    }
}
