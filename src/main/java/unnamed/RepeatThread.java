package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The level feed of one audio level meter: when the levels were last computed from samples (bits,
 * System.currentTimeMillis) and the listeners that receive each new pair of channel levels
 * (next, a copy-on-write list so that the render thread may walk it while the UI thread adds or
 * removes).
 */
public final class RepeatThread {
    public long bits;
    public final CopyOnWriteArrayList next = new CopyOnWriteArrayList();
}
