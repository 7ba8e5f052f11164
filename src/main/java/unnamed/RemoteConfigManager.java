/*
 * Keeps one remote-config client per module name, always "OptingManager" here, in a static map.
 * getInstance creates and caches it and, on the first call, copies the app logger's level into two
 * log holders. initialize must then be called once, after SdkCore has a context, to create the
 * storage directory and store the config; validateSettings checks a settings object field by
 * field.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Executors;

public final class RemoteConfigManager {
  public static final HashMap instances = new HashMap();
  public String logTag;
  public NoOpDeviceCallbacks config;
  public HashMap clients;
  public String storagePath;
  public String directoryName;

  public static synchronized RemoteConfigManager getInstance() {
    String moduleName = "OptingManager";
    ClassFinder.checkNotEmpty(moduleName, "moduleName");
    // Only the first call, with the map still empty, sets the levels: index 0 to 4 maps to 1 to 5,
    // and any other index to 6.
    if (instances.isEmpty()) {
      int level = 6;
      switch (StringUtils2.toLevelIndex(AppLogger.logger.level)) {
        case 0:
          level = 1;
          break;
        case 1:
          level = 2;
          break;
        case 2:
          level = 3;
          break;
        case 3:
          level = 4;
          break;
        case 4:
          level = 5;
          break;
      }
      DefaultHolder.INSTANCE.level = level;
      NullState.INSTANCE.level = level;
    }
    RemoteConfigManager instance =
        (RemoteConfigManager) instances.get(moduleName);
    if (instance == null) {
      instance = new RemoteConfigManager();
      instance.storagePath = null;
      instance.config = null;
      instance.clients = new HashMap();
      instance.directoryName = moduleName;
      instance.logTag = "qg3" + "[" + moduleName + "]: ";

      VarHandle.storeStoreFence();

      // Later calls find this cached object, so every caller shares one instance and its clients
      // map.
      instances.put(moduleName, instance);
    }
    return instance;
  }

  public final void initialize(NoOpDeviceCallbacks config) throws IOException {
    try {
      synchronized (this) {
        boolean alreadyInitialized;
        synchronized(this) {
          alreadyInitialized = this.config != null;
        }

        // A second initialize fails here, since config is only set after the directory exists.
        ClassFinder.checkState(!alreadyInitialized, this.logTag + "RemoteConfigClient instance already initialized");
        SdkCore sdkCore = SdkCore.INSTANCE;
        boolean sdkInitialized = sdkCore.appContext != null;

        ClassFinder.checkState(sdkInitialized, this.logTag + "SdkCore instance not initialized");
        this.storagePath = sdkCore.getContext().getFilesDir().getAbsolutePath() + File.separator + "com.draratro.csx.bda.remoteconfig" + File.separator + this.directoryName;
        File dir = new File(this.storagePath);
        if (!dir.exists()) {
          // mkdirs runs only when the directory is missing; if it fails, config stays null, so
          // initialize can be tried again.
          if (!dir.mkdirs()) {
            throw new IOException("Failed to make directory(" + this.storagePath + ").");
          }
        }

        this.config = config;
        AppLogger.logger.info("qg3", this.logTag + "RemoteConfigClient initialize succeeded.");
      }
    } catch (IOException e) {
      // The IOException escapes to the caller (SdkOptingManager catches it).
      throw sneakyThrow(e);
    }
  }

  public final void validateSettings(MediaEntry settings) {
    // Each check's message uses the setting's key name, not the field: title is entityId, url is
    // baseUrl, thumbnailUrl is certificateUrl, mimeType is appName, path is appVersion and
    // subtitle is resourceName.
    ClassFinder.checkNotEmpty(settings.title, this.logTag + "remoteConfigSettings.entityId");
    URL baseUrl = settings.url;
    ClassFinder.checkNotNull(this.logTag + "remoteConfigSettings.baseUrl", baseUrl);
    URL certificateUrl = settings.thumbnailUrl;
    ClassFinder.checkNotNull(this.logTag + "remoteConfigSettings.certificateUrl", certificateUrl);
    ClassFinder.checkNotEmpty(settings.mimeType, this.logTag + "remoteConfigSettings.appName");
    ClassFinder.checkNotEmpty(settings.path, this.logTag + "remoteConfigSettings.appVersion");
    ClassFinder.checkNotEmpty(settings.subtitle, this.logTag + "remoteConfigSettings.resourceName");
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast does nothing at run time and the checked exception is thrown
    // unchanged; the return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
