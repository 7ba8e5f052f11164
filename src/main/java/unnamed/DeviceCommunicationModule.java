/*
 * Chooses login credentials for a camera and builds the reader object that talks to it, keeping it
 * in mCommunicationModule. The primary flag selects wirelessInfo or cameraInfo as the connection
 * source, and credentials come from a matching AuthListStore entry when there is one, else from
 * DeviceNameResolver. Only primary devices get a reader: port 3 yields a plain reader for the
 * remote-control server type or a live-view reader when live view is supported, and other ports
 * yield a live-view reader only when a USB device is present. Equality and hashing depend on the
 * reader alone.
 */
package unnamed;

public final class DeviceCommunicationModule {
    /**
     * Null whenever no branch below builds a reader, which includes every non-primary device.
     */
    public final CameraFocusStateReader mCommunicationModule;

    public DeviceCommunicationModule(CameraDevice2 device, final ConnectorStatus connectedStatus, boolean primary) {
        // All three start empty; deviceClass is filled only from a stored entry on the primary
        // path.
        String accessAuthId = "";
        String accessAuthPw = "";
        String deviceClass = "";
        final DeviceNameResolver userRoleManager = DeviceNameResolver.getInstance();
        final AuthListStore authListStore = AuthListStore.getInstance();
        if (primary) {
            String deviceId = device.wirelessInfo.host;
            String password = device.wirelessInfo.password;
            // A stored entry matching host and password takes precedence. Otherwise both
            // credentials come from DeviceNameResolver, keyed by host.
            final CameraConnectionInfo cameraConnectionInfo = authListStore.findDevice(deviceId, password);
            if (cameraConnectionInfo != null) {
                accessAuthId = cameraConnectionInfo.userName;
                accessAuthPw  = cameraConnectionInfo.password;
                deviceClass = cameraConnectionInfo.fingerPrint;
            } else {
                accessAuthId = userRoleManager.getAdminRole(deviceId);
                accessAuthPw = userRoleManager.resolveName(deviceId);
            }
        } else {
            String deviceId = device.cameraInfo.host;
            String password = device.cameraInfo.password;

            final CameraConnectionInfo cameraConnectionInfo = authListStore.findDevice(deviceId, password);
            if (cameraConnectionInfo != null) {
                accessAuthId = cameraConnectionInfo.userName;
                accessAuthPw  = cameraConnectionInfo.password;
            } else {
                accessAuthId = userRoleManager.getAdminRole(deviceId);
                accessAuthPw = userRoleManager.resolveName(deviceId);
            }
        }


        // 60152 is passed on every path that builds a reader except the remote-control server
        // type, which switches it to 8080.
        int remoteControlId = 60152;
        final CameraFocusStateReader cameraFocusStateReader ;

        if (primary) {
            final ConnectionConfig connect = device.wirelessInfo;
            if (connect.port == 3) {
                final String serverTypeStr = (String) connect.extras.get("key device info server type");
                // The constant is the receiver, so a missing extras entry gives false instead of
                // throwing.
                if ("value pro camera remote control".equals(serverTypeStr)) {
                    remoteControlId = 8080;
                    // Connection type 1 is used on both port-3 branches; the USB branch passes 2
                    // and is the only one that hands over device.usbDevice.
                    CommunicationSettingData localCommunicationSettingData = new CommunicationSettingData(1, accessAuthId, accessAuthPw,
                            connect.host, connect.password, connect.path, 
                            device.ipAddress, remoteControlId, deviceClass, null);
                    cameraFocusStateReader = new CameraFocusStateReader(localCommunicationSettingData, connectedStatus, device.networkInterface, device.getSettings());
                } else {
                    if (device.isLiveViewSupported()) {

                        CommunicationSettingData localCommunicationSettingData = new CommunicationSettingData(1, accessAuthId, accessAuthPw,
                                connect.host, connect.password, connect.path,
                                device.ipAddress, remoteControlId, deviceClass, null);
                        // Both preferences are read once here, with "Low" and "CameraPriority" as
                        // the fallback arguments, so later preference changes do not reach this
                        // reader.
                        String quality = (String)PreferenceStore.instance.getValue(PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY_ACTUAL, "Low");
                        String shutterLocationPriority = (String)PreferenceStore.instance.getValue(PreferenceKey.POSITION_KEY_SETTING, "CameraPriority");

                        cameraFocusStateReader = new CameraLiveViewSettings(localCommunicationSettingData, connectedStatus, device.networkInterface, device.getSettings(),
                                quality, shutterLocationPriority);
                    } else {
                        cameraFocusStateReader = null;
                    }
                }
            } else {
                // Off port 3, a reader is built only when the device has a USB device.
                if (device.hasUsbDevice()){
                    CommunicationSettingData localCommunicationSettingData = new CommunicationSettingData(2, accessAuthId, accessAuthPw, connect.host, connect.password,
                            connect.path, device.ipAddress, remoteControlId, deviceClass, device.usbDevice);
                    String quality = (String) PreferenceStore.instance.getValue(PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY_ACTUAL, "Low");
                    String shutterLocationPriority = (String)PreferenceStore.instance.getValue(PreferenceKey.POSITION_KEY_SETTING, "CameraPriority");

                    cameraFocusStateReader = new CameraLiveViewSettings(localCommunicationSettingData, connectedStatus, device.networkInterface, device.getSettings(),
                            quality, shutterLocationPriority);
                } else {
                    cameraFocusStateReader = null;
                }
            }
        } else if (device.hasCameraDevice()) {
            // On this secondary path every branch leaves the reader null; port 3 only adds a log
            // line.
            ConnectionConfig subConnectionHolder = device.cameraInfo;

            if (subConnectionHolder.port == 3) {
                AppLogger.logger.info("CameraDevice -> PtpDevice");
                cameraFocusStateReader = null;
            } else {
                cameraFocusStateReader = null;
            }
        } else {
            cameraFocusStateReader = null;
        }
        this.mCommunicationModule = cameraFocusStateReader;
    }

    @Override
    public final boolean equals(Object o) {
        // Two modules are equal when both readers are null or the readers are equal; the device
        // and credentials play no part.
        if (o != this) {
            if (o instanceof DeviceCommunicationModule) {
                CameraFocusStateReader other = ((DeviceCommunicationModule) o).mCommunicationModule;
                CameraFocusStateReader own = this.mCommunicationModule;
                if (own == null ? other == null : own.equals(other)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CameraFocusStateReader module = this.mCommunicationModule;
        // Matches equals by hashing only the reader; with no reader the hash is 59 + 43 = 102.
        return 59 + (module == null ? 43 : module.hashCode());
    }

    @Override
    public final String toString() {
        return "CommunicationModuleData.DeviceCommunicationModule(mCommunicationModule=" + mCommunicationModule + ")";
    }
}
