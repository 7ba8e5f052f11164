/*
 * Builds a new object on each get call, and the kind fixed at construction decides what is built.
 * Kinds 0, 1 and 2 all ask FactoryLoader for a new instance of the Class held in source, passing
 * key. Any other kind treats source as a downloader and builds a ProgressiveMediaSourceFactory
 * from its config, the key and fresh helper objects.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ProviderFactory implements ValueProvider2 {
  public final int kind;
  public Object source;
  public BinaryBitmap key;

  public ProviderFactory(int i) {
    this.kind = i;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
        case 0:
            return FactoryLoader.newInstance((Class)this.source, this.key);
        case 1:
            return FactoryLoader.newInstance((Class)this.source, this.key);
        case 2:
            return FactoryLoader.newInstance((Class)this.source, this.key);
    }
    // Only kinds other than 0, 1 and 2 reach this point. Here source must be a LiveViewDownloader
    // whose config is an ExtractorRegistry, or the casts throw ClassCastException.
    LiveViewDownloader downloader = (LiveViewDownloader) this.source;
    BinaryBitmap callback = this.key;
    ExtractorRegistry registry = (ExtractorRegistry) downloader.config;
        DescriptorHolder descriptor = new DescriptorHolder(5);
        descriptor.target = registry;
        VarHandle.storeStoreFence();
    Object o = new Object();
        EventDispatcher2 dispatcher = new EventDispatcher2(13);
        dispatcher.target = o;
        VarHandle.storeStoreFence();
    RemoteConfigLogging _drmSessionManager = new RemoteConfigLogging();
    ProgressiveMediaSourceFactory factory = new ProgressiveMediaSourceFactory();
        factory.dataSourceFactory = callback;
        factory.extractorsProvider = descriptor;
        factory.loadErrorPolicy = dispatcher;
        factory.drmSessionManager = _drmSessionManager;
        VarHandle.storeStoreFence();
    return factory;
  }
}
