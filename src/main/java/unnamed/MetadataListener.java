/*
 * Callback for event codes and for metadata maps whose insertion order the LinkedHashMap keeps.
 */
package unnamed;

import java.util.LinkedHashMap;

public interface MetadataListener
{
    void onEvent(PtpResponseCode event);

    void onMetadata(LinkedHashMap metadata);
}
