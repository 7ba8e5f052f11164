package unnamed;

import java.util.LinkedList;

/**
 * The Veric player's listener for the camera's playback delivery events (VericPlayer.listener, set
 * by PlaybackController.open and registered with the camera's reader when the delivery starts). The
 * camera's event codes 0, 1 and 2 (event ids 2, 3 and 4 of CameraEventHandler) are the player's
 * status notices "OK", "NG" and "CHANGE_STATUS", in the order EventNames lists them; each receiver's
 * state machine gets them as event 10. Other event ids are only logged.
 */
public final class PlaybackEventListener implements PlaybackDeliveryListener {
    public VericPlayer player;

    @Override
    public void onEventReceived(LinkedList deliveryIds, int eventId) {
        String notice;
        switch (eventId) {
            case 2:
                notice = "OK";
                break;
            case 3:
                notice = "NG";
                break;
            case 4:
                notice = "CHANGE_STATUS";
                break;
            default:
                VericPlayer.LOG.info("[VERIC PLAYBACK]event " + eventId + " deliveries " + deliveryIds);
                return;
        }
        // The receivers list doubles as its own lock, as the player's other notices take it.
        synchronized (player.receivers) {
            for (Object receiver : player.receivers) {
                ((PlaybackEventSink) receiver).player.stepper.sendEvent(10, notice);
            }
        }
    }
}
