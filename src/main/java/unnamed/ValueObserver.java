package unnamed;

import java.util.LinkedHashMap;

/**
 * A listener of the display string lists (the session's auxiliaryCache Config, filled by
 * DataCollector type 2): the lists the camera replied with, by DisplayListKey (DispatchRunnable4
 * kind 7), or the error of the request (kind 8). The remote-control session is one.
 */
public interface ValueObserver {
    void onPropertiesChanged(LinkedHashMap properties);

    void onInitError(PtpResponseCode error);
}
