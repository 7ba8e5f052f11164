/*
 * A process-wide singleton keeps an ordered list of buffer callbacks, and every change is made
 * while holding the list's own lock. A listener added with priority goes to the front, and any
 * other goes to the end. Removing a listener first flushes its samples if a recording thread is
 * active. register and unregister only delegate to these two methods.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class AudioCaptureRegistry {

  public static final Logger2 LOGGER;
  public static final AudioCaptureRegistry INSTANCE;
  public AudioRecordThread activeListener;
  public ArrayList listeners;
  public int mode;
  public MultiRoleHandler handler;

  static {
    int state = LoggerFactory.initState;
    LOGGER = LoggerFactory.getLogger(AudioCaptureRegistry.class.getName());
    AudioCaptureRegistry registry = new AudioCaptureRegistry();
    registry.listeners = new ArrayList<>();
    registry.mode = 0;
    // Orders the field writes before the registry is published through INSTANCE.
    VarHandle.storeStoreFence();
    INSTANCE = registry;
  }

  public static void addListener(BufferCallback listener, boolean priority) {
    AudioCaptureRegistry registry = INSTANCE;
    synchronized (registry.listeners) {
      // Removing first keeps each listener in the list at most once, so re-adding one just moves
      // it.
      registry.listeners.remove(listener);
      if (priority) {
        registry.listeners.add(0, listener);
      } else {
        registry.listeners.add(listener);
      }
    }
  }

  public static void removeListener(BufferCallback listener) {
    AudioCaptureRegistry registry = INSTANCE;
    synchronized (registry.listeners) {
      if (registry.activeListener != null) {
        listener.flushSamples();
      }
      registry.listeners.remove(listener);
    }
  }

  public static void register(BufferCallback listener, boolean priority) {
    addListener(listener, priority);
  }

  public static void unregister(BufferCallback listener) {
    removeListener(listener);
  }
}
