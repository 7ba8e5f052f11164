package unnamed;

import java.util.LinkedList;

/**
 * Hears the camera's playback delivery events: the delivery ids of the event's bitmask, one bit
 * each, and the event id.
 */
public interface PlaybackDeliveryListener {
    void onEventReceived(LinkedList deliveryIds, int eventId);
}
