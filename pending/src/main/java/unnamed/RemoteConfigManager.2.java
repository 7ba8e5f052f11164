/*
 * Hands out one client per settings pair and reuses it afterwards. Under the manager's lock, it
 * checks that config is set, validates the settings and looks the pair up in the clients map. A
 * miss creates a client, initializes it with the storage path and config, and caches it.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executors;

// The rest of RemoteConfigManager: its remote config client factory, which nothing in the program
// calls (HttpResponse2, the client it builds, is missing).
final class RemoteConfigManager {
  public String logTag;
  public NoOpDeviceCallbacks config;
  public HashMap clients;
  public String storagePath;

  public final HttpResponse2 getClient(MediaEntry settings) {
    synchronized (this) {
      boolean isInitialized;
      synchronized (this) {
        isInitialized = this.config != null;
      }

      ClassFinder.checkState(isInitialized, this.logTag + "RemoteConfigClient instance not initialized");
      validateSettings(settings);
      // The key joins title and subtitle with a slash, so title "feed" with subtitle "main" gives
      // "feed/main". Settings that share the pair share one client.
      String key = settings.title + "/" + settings.subtitle;
      HttpResponse2 client = (HttpResponse2) this.clients.get(key);
      if (client == null) {
        HttpResponse2 created = new HttpResponse2();
        created.settings = null;
        created.storagePath = null;
        created.config = null;
        created.cachedConfig = null;
        created.logTag = "sg3".concat("[unknown]: ");
        created.executor = Executors.newSingleThreadExecutor();
        created.future = null;
        created.initialize(settings, this.storagePath, this.config);
        this.clients.put(key, created);
        return created;
      } else {
        return client;
      }
    }
  }
}
