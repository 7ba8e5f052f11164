/*
 * Refreshes the store's routeDatabase list from a list of device id strings, but leaves the list
 * as it is while the store reports TetheringEnabled. Afterwards it walks the store's listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Replaces the stored device list unless tethering is enabled.
 */
public final class TetheringListUpdater {
  public ConnectionManager store;

  public final void updateTetheredList(List devices) {
    Assertions.logMethodEntry();
    final ArrayList connectedDevices = (ArrayList) store.routeDatabase;
    Assertions.logMethodEntry();
    if (store.getState() != WifiConnectionState.TetheringEnabled) {
      // The list is cleared before it is refilled, so a null or empty input leaves it empty.
      connectedDevices.clear();
      final byte[] bytes = EmptyBytes.EMPTY;
      if (devices != null && devices.size() != 0) {
        for (String deviceId : (List<String>) devices) {
          connectedDevices.add(deviceId);
        }
      }
    }
    final Set<CameraConnectionListener> listeners = (Set<CameraConnectionListener>) store.listeners;
    for (CameraConnectionListener listener : listeners) {
      listener.getClass();
    }
  }
}
