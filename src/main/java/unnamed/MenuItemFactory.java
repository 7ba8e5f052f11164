package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The items of the global menu that can be chosen now. Connect, account, settings and feedback
 * always can; the connected camera adds its own screens (its SlotStatusUpdater's createSlotSet:
 * monitoring, browse, job list), and the high-resolution input monitors without a camera.
 */
public final class MenuItemFactory {

    private MenuItemFactory() {
    }

    /** A fresh set of the items that need no camera. */
    public static HashSet createSet() {
        HashSet set = new HashSet();
        set.add(ConnectorMode.CONNECT);
        set.add(ConnectorMode.ACCOUNT);
        set.add(ConnectorMode.SETTINGS);
        set.add(ConnectorMode.FEEDBACK);
        return set;
    }

    public static Set createMenuItems(ConnectionManager2 manager, boolean highResInput) {
        HashSet set = createSet();
        CameraDevice2 device = manager.findConnectedSettings();
        if (device != null) {
            CameraFocusStateReader reader = manager.getWirelessPtpManager(device);
            if (reader != null && reader.callback != null) {
                set.addAll(reader.callback.createSlotSet());
            }
        }
        if (highResInput) {
            set.add(ConnectorMode.MONITORING);
        }
        return set;
    }
}
