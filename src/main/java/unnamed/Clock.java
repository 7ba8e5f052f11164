package unnamed;

import java.util.UUID;

/**
 * The camera's answer to the Wi-Fi pairing request (the InitCommandAck packet), as
 * WifiPairingInitializer reads it and hands it to ViewCallback.onUpdate: the connection number
 * (headerValue, which the event channel's InitEventRequest carries back), the camera's UUID, its
 * name and its flags. kind is the role number the initializer builds it with (3).
 */
public final class Clock {
    public final int kind;
    public UUID uuid;
    public String name;
    public int flags;
    public int headerValue;

    public Clock(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Clock{uuid=" + uuid + ", name=" + name + ", flags=" + flags + ", headerValue=" + headerValue + "}";
    }
}
