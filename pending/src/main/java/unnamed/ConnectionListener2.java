package unnamed;

/**
 * The Veric monitor player's entry in its receiver's listener list (MonitorVericPlayer
 * .connectionListener, which MonitorScreenLayout builds): the receiver hands each video frame,
 * lost-frame report and open event to the player it holds, and the connection's status updates
 * reach that player's status monitor.
 */
public final class ConnectionListener2 {
    public MonitorVericPlayer player;
}
