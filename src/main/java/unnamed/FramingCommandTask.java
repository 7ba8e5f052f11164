/*
 * Background task that sends one framing command to the connected camera through its
 * CameraPropertyStore. setFramingParams stores the position, command, size, zoom and focus.
 * useLegacyCommand is set directly on the field and chooses between a fixed two-step send and a
 * path dispatched on StringUtils2.ordinal of framingCommand. Before each executeEframing call, the
 * EframingCommandVersion property must be enabled, otherwise only a failure line is logged. The
 * touch path sends a FramingCommand object and skips that check. doInBackground returns
 * Boolean.TRUE on every path that returns, so failures show only in the log.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class FramingCommandTask extends BackgroundTask {

    public int xPosition;
    public int yPosition;
    /**
     * Raw command value: it is sent to the camera as is, compared with 3 before the cancel step,
     * and mapped through StringUtils2.ordinal to choose a branch.
     */
    public int framingCommand;
    public int widthValue;
    public int heightValue;
    public int zoomValue;
    public int focusValue;
    public boolean isTouchOperation;
    /**
     * Not set by setFramingParams; when true, doInBackground ignores framingCommand, widthValue,
     * heightValue and isTouchOperation.
     */
    public boolean useLegacyCommand;

    public FramingCommandTask(MainActivity mainActivity, BaseDeviceFragment baseDeviceFragment) {
        super(mainActivity, baseDeviceFragment);
    }

    @Override
    public final Object doInBackground() {
        ConnectionManager2 state = this.state;
        // Resolves the communication data for the currently connected settings; every send below
        // goes through its mCommunicationModule.
        CameraConfigBuilder data = state.findCommunicationData(state.findConnectedSettings());
        CameraFocusStateReader cameraFocusState = data.pendingPipeline.mCommunicationModule;
        if (this.useLegacyCommand) {
            int x = this.xPosition;
            int y = this.yPosition;
            int zoom = this.zoomValue;
            int focus = this.focusValue;
            CameraPropertyStore cameraSettings = cameraFocusState.cameraSettings;
            CameraPropertyCode code = CameraPropertyCode.EframingCommandVersion;
            if (!cameraSettings.isEnabled(code)) {
                CameraFocusStateReader.LOG.log("<executeFraming> FAILED[isEnabledEframingCommandVersion]");
            } else {
                Long cameraProperty = cameraSettings.getCurrentValue(code);
                // An enabled property with no current value is sent as version 0.
                int version = cameraProperty != null ? cameraProperty.intValue() : 0;
                // Sends command 6 with the flag true and the zoom and focus values. After 100 ms
                // it sends the same command with zoom and focus set to 0.
                cameraFocusState.cameraSettings.executeEframing(version, x, y, 6, true, 0, 0, zoom, focus);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // Catching the interrupt clears the thread's interrupted status, and the
                    // second send still runs.
                    e.printStackTrace();
                }
                cameraFocusState.cameraSettings.executeEframing(version, x, y, 6, true, 0, 0, 0,0);
            }
        } else {
            int commandIndex = StringUtils2.ordinal(this.framingCommand);
            // Branch by index: 3 or 5 take the full-parameter path, 2 and 8 fall through to the
            // position-only send below, and any other index returns without sending anything.
            if (commandIndex != 2) {
                if (commandIndex == 3 || commandIndex == 5) {
                    int x = this.xPosition;
                    int y = this.yPosition;
                    int command = this.framingCommand;
                    int width = this.widthValue;
                    int height = this.heightValue;
                    int zoom = this.zoomValue;
                    int focus = this.focusValue;
                    boolean isTouchOperation = this.isTouchOperation;
                    CameraPropertyStore cameraSettings = cameraFocusState.cameraSettings;
                    // A touch operation goes out as one FramingCommand object via send, without
                    // the version check that the other sends need.
                    if (isTouchOperation) {
                        FramingCommand command_ = new FramingCommand();
                        command_.x = x;
                        command_.y = y;
                        command_.command = command;
                        command_.width = width;
                        command_.height = height;
                        command_.zoom = zoom;
                        command_.focus = focus;
                        cameraFocusState.send(FocalLengthProperty.Eframing, command_);
                    } else {
                        CameraPropertyCode code = CameraPropertyCode.EframingCommandVersion;
                        if (!cameraSettings.isEnabled(code)) {
                            CameraFocusStateReader.LOG.log("<executeFraming> FAILED[isEnabledEframingCommandVersion]");
                        } else {
                            Long cameraProperty = cameraSettings.getCurrentValue(code);
                            int version = cameraProperty != null ? cameraProperty.intValue() : 0;
                            cameraFocusState.cameraSettings.executeEframing(version, x, y, command, false, width, height, zoom, focus);
                        }
                    }
                    return Boolean.TRUE;
                }
                if (commandIndex != 8) {
                    return Boolean.TRUE;
                }
            }

            // Position-only send shared by indices 2 and 8; width, height, zoom and focus go out
            // as 0.
            int x = this.xPosition;
            int y = this.yPosition;
            int command = this.framingCommand;

            CameraPropertyStore cameraSettings = cameraFocusState.cameraSettings;
            CameraPropertyCode code = CameraPropertyCode.EframingCommandVersion;
            if (!cameraSettings.isEnabled(code)) {
                CameraFocusStateReader.LOG.log("<executeFraming> FAILED[isEnabledEframingCommandVersion]");
            } else {
                Long cameraProperty = cameraSettings.getCurrentValue(code);
                int version = cameraProperty != null ? cameraProperty.intValue() : 0;
                // Here the raw framingCommand, not its index, is compared with 3.
                if (command == 3) {
                    cameraProperty = cameraSettings.getCurrentValue(CameraPropertyCode.CancelRemoteTouchOperationEnableStatus);
                    // A missing CancelRemoteTouchOperationEnableStatus value counts as false, so
                    // no cancel is issued.
                    boolean cond = cameraProperty == null ? false : (ShutterModeCodec.toShutterMode(cameraProperty.intValue()) == 3);
                    if (cond) {
                        // The cancel control is set before the framing command is sent.
                        cameraSettings.setFocusControl(CameraOperation.CancelRemoteTouchOperation, true);
                    }
                }
                cameraFocusState.cameraSettings.executeEframing(version, x, y, command, false, 0, 0, 0, 0);
            }
        }
        return Boolean.TRUE;
    }

    public final void setFramingParams(int xPosition, int yPosition, int framingCommand, int widthValue, int heightValue, int zoomValue, int focusValue, boolean isTouch) {
        // A framingCommand of 0 is rejected with a NullPointerException before any field changes,
        // so the earlier parameters stay intact.
        if (framingCommand == 0) {
            throw null;
        }

        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.framingCommand = framingCommand;
        this.widthValue = widthValue;
        this.heightValue = heightValue;
        this.zoomValue = zoomValue;
        this.focusValue = focusValue;
        this.isTouchOperation = isTouch;
    }
}
