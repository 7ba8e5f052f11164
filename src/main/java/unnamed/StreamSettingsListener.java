/*
 * Forwards edits from settings text fields to the histogram controller's host adapter as one
 * camera setting per kind: 1 is the display name, 2 the destination URL, 3 the stream key, 4 the
 * port, and any other kind the passphrase. An edit is dropped when the host adapter is null.
 * onRecordingChanged ignores kind and closes the controller's popups.
 */
package unnamed;

public final class StreamSettingsListener implements SettingsListener, TextChangeListener {
    public final int kind;
    /**
     * Must be set before any callback, because both methods read it without checking for null.
     */
    public HistogramController target;

    public StreamSettingsListener(int i) {
        this.kind = i;
    }

    /**
     * The flag is ignored. Open popups are dismissed, then all four slot and popup references on
     * the target are cleared.
     */
    @Override
    public void onRecordingChanged(boolean z) {
        HistogramController controller = this.target;
        OverlayPopup popup = controller.firstPopup;
        if (popup != null) {
            popup.dismiss(false);
        }
        OverlayPopup popup2 = controller.secondPopup;
        if (popup2 != null) {
            popup2.dismiss(false);
        }
        controller.secondSlot = null;
        controller.firstPopup = null;
        controller.secondPopup = null;
        controller.firstSlot = null;
    }

    @Override
    public void onTextChanged(String str) {
        MonitorHostAdapter hostAdapter;
        MonitorHostAdapter hostAdapter2;
        MonitorHostAdapter hostAdapter3;
        MonitorHostAdapter hostAdapter4;
        MonitorHostAdapter hostAdapter5;
        switch (this.kind) {
            case 1:
                HistogramController controller2 = this.target;
                hostAdapter2 = controller2.hostAdapter;
                if (hostAdapter2 != null) {
                    CameraSetting cameraSetting2 = CameraSetting.DISPLAY_NAME;
                    hostAdapter2.applyCameraStringSetting(cameraSetting2, str);
                    return;
                }
                return;
            case 2:
                HistogramController controller3 = this.target;
                hostAdapter3 = controller3.hostAdapter;
                if (hostAdapter3 != null) {
                    CameraSetting cameraSetting3 = CameraSetting.DESTINATION_URL;
                    hostAdapter3.applyCameraStringSetting(cameraSetting3, str);
                    return;
                }
                return;
            case 3:
                HistogramController controller4 = this.target;
                hostAdapter4 = controller4.hostAdapter;
                if (hostAdapter4 != null) {
                    CameraSetting cameraSetting4 = CameraSetting.STREAM_KEY;
                    hostAdapter4.applyCameraStringSetting(cameraSetting4, str);
                    return;
                }
                return;
            case 4:
                // Clamp the port to the valid range 1..65535
                if (str.length() == 0) {
                    // Examples: "" becomes "0" then "1", "70000" becomes "65535", and "8080" is
                    // kept. Non-numeric text, or a number beyond int range, is ignored.
                    // The port is forwarded as text.
                    str = "0";
                }
                try {
                    // parseInt accepts a sign, so "-5" becomes "1" and "+80" stays "+80", while
                    // text with spaces, such as " 80", throws and is ignored.
                    if (Integer.parseInt(str) < 1) {
                        str = "1";
                    } else if (Integer.parseInt(str) > 65535) {
                        str = "65535";
                    }
                } catch (NumberFormatException e) {
                    // Text that does not parse returns before reaching the adapter, so nothing is
                    // forwarded.
                    return;
                }
                HistogramController controller5 = this.target;
                hostAdapter5 = controller5.hostAdapter;
                if (hostAdapter5 != null) {
                    // In-range text is forwarded exactly as typed, so "0080" stays "0080" rather
                    // than becoming "80".
                    hostAdapter5.applyCameraStringSetting(CameraSetting.PORT, str);
                    return;
                }
                return;
            // Kind 0, and every kind outside 1 to 4, sets the passphrase.
            default:
                HistogramController controller = this.target;
                hostAdapter = controller.hostAdapter;
                if (hostAdapter != null) {
                    CameraSetting cameraSetting = CameraSetting.PASSPHRASE;
                    hostAdapter.applyCameraStringSetting(cameraSetting, str);
                    return;
                }
                return;
        }
    }
}
