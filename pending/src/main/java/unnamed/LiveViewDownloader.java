package unnamed;

import android.os.Debug;
import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.HashMap;

/**
 * Behaviour is chosen by kind, and the Object fields change type by method. Here thread is a
 * Thread, and in createMediaSourceFactory it is a BinaryBitmap. downloader is a
 * LiveViewImageDownloader here, and a ClientHolder in the sign-in callbacks.
 */
public final class LiveViewDownloader implements Destroyable {
    public final int kind;

   public boolean destroyed;
   public Object thread;
   public Object factories;
   public Object url;
   public Object config;
   public Object downloader;

   public LiveViewDownloader(int kind) {
       this.kind = kind;
   }

   /**
    * Runs only once because of the destroyed flag. It stops the downloader by setting aborted and
    * clearing running, interrupts the thread, and clears url so that startEeImageDownload becomes
    * a no-op.
    */
   public synchronized void destroy() {
      if (!this.destroyed) {
         this.destroyed = true;
         MediaUtils2.logAtLevel2("LIVEVIEW", "destroy");
         LiveViewImageDownloader current = (LiveViewImageDownloader) this.downloader;
         if (current != null) {
            MediaUtils2.logAtLevel2("LIVEVIEW", "[" + System.identityHashCode(current) + "] AbstractEeImageDownloader.destroy()");
            current.aborted = true;
            current.running = false;
            this.downloader = null;
         }

         if ((Thread) this.thread != null) {
            MediaUtils2.logMethodEntry();
            ((Thread) this.thread).interrupt();
            this.thread = null;
         }

         this.url = null;
      }
   }

   // Looks up the media source factory for a content type, creating and caching it on first use.
   public ValueProvider2 createMediaSourceFactory(int contentType) {
      // Factory classes are loaded by name. Class.forName fails when the module is absent, and
      // that checked exception is rethrown unchanged through sneakyThrow.
      try {
         HashMap factories = (HashMap) this.factories;
         ValueProvider2 cached = (ValueProvider2) factories.get(contentType);
         if (cached != null) {
            return cached;
         }
         BinaryBitmap binaryBitmap = (BinaryBitmap) this.thread;

         ValueProvider2 created;
         switch (contentType) {
            case 0: {
               Class factoryClass = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource$Factory").asSubclass(SourceFactory.class);
               ProviderFactory factory = new ProviderFactory(0);
               factory.target = factoryClass;
               factory.sourceFactory = binaryBitmap;
               // The fence publishes the factory's fields before it is cached and returned.
               VarHandle.storeStoreFence();
               created = factory;
               break;
            }
            case 1: {
               Class factoryClass = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory").asSubclass(SourceFactory.class);
               ProviderFactory factory = new ProviderFactory(1);
               created = factory;
               factory.target = factoryClass;
               factory.sourceFactory = binaryBitmap;
               VarHandle.storeStoreFence();
               break;
            }
            case 2: {
               Class factoryClass = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource$Factory").asSubclass(SourceFactory.class);
               ProviderFactory factory = new ProviderFactory(2);
               created = factory;
               factory.target = factoryClass;
               factory.sourceFactory = binaryBitmap;
               VarHandle.storeStoreFence();
               break;
            }
            case 3: {
               Class factoryClass = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory").asSubclass(SourceFactory.class);
               ReflectiveFactory factory = new ReflectiveFactory(0);
               factory.factoryClass = factoryClass;
               VarHandle.storeStoreFence();
               created = factory;
               break;
            }
            case 4: {
               // Kind 4 targets this object rather than a reflectively loaded class.
               ProviderFactory factory = new ProviderFactory(3);
               created = factory;
               factory.target = this;
               factory.sourceFactory = binaryBitmap;
               VarHandle.storeStoreFence();
               break;
            }
            default:
               // Unknown content types are reported and return null without being cached, so every
               // call reports again.
               ErrorHandler.report(EventNames.formatMessage(contentType, "Unrecognized contentType: "));
               return null;
         }

         factories.put(contentType, created);
         return created;
      } catch (Throwable error) {
          throw sneakyThrow(error);
      }
   }

   /**
    * Starts only when url is set and no downloader exists. Otherwise it just logs. Header fields
    * start at -1, and the buffer holds 16 bytes.
    */
   public void startEeImageDownload() {
      if ((String) this.url != null) {
         if ((LiveViewImageDownloader) this.downloader == null) {
            MediaUtils2.logAtLevel2("LIVEVIEW", "LiveViewDownloader.startEeImageDownload");
            LayoutBinder config = (LayoutBinder) this.config;
            String url = (String) this.url;
            LiveViewImageDownloader imageDownloader = new LiveViewImageDownloader();
            HeaderInfo header = new HeaderInfo(0);
            header.totalSize = -1;
            header.payloadSize = -1;
            header.headerSize = -1;
            header.paddingSize = -1;
            header.extraHeaderSize = -1;
            imageDownloader.header = header;
            imageDownloader.headerBuffer = new byte[16];
            MediaUtils2.logAtLevel2("LIVEVIEW", "[" + System.identityHashCode(imageDownloader) + "] AbstractEeImageDownloader(" + url + ")");
            if (url == null) {
               String tag = CamConstants.callerTag();
               if (MediaUtils2.isLoggable(4, tag)) {
                  MediaUtils2.logAtLevel(tag, CamConstants.describeField("url").concat(" is null."), 4);
               }
               Debug.isDebuggerConnected();
            }
            imageDownloader.url = url;
            imageDownloader.chunkCount = 0;
            MediaUtils2.logAtLevel2("LIVEVIEW", "[" + imageDownloader.hashCode() + "] ChunkedPermanentEeImageDownloader");
            imageDownloader.running = true;
            imageDownloader.permanent = true;
            imageDownloader.pool = config;
            DownloadTask task = new DownloadTask(1);
            task.downloader = imageDownloader;
            VarHandle.storeStoreFence();
            // The download runs on the pool, not on the caller's thread.
            ThreadUtil.executeOnPool(task);
            VarHandle.storeStoreFence();
            // Once recorded, later calls take the "not null" branch until destroy clears the
            // field.
            this.downloader = imageDownloader;
            return;
         }
         if (MediaUtils2.isLoggable(4, "LIVEVIEW")) {
            MediaUtils2.logAtLevel("LIVEVIEW", CamConstants.describeField("mPermanent").concat(" is not null."), 4);
         }
         Debug.isDebuggerConnected();
         return;
      }
      if (MediaUtils2.isLoggable(4, "LIVEVIEW")) {
         MediaUtils2.logAtLevel("LIVEVIEW", CamConstants.describeField("url").concat(" is null."), 4);
      }
      Debug.isDebuggerConnected();
   }

   /**
    * Here downloader is a ClientHolder and factories is the DeviceKey used to look up the request.
    * If no request is registered, nothing happens. The request must be handled on its holder's
    * handler thread.
    */
   public void onSignInFailed(ConnectionError error) {
      ClientRequest request = (ClientRequest) ((ClientHolder) this.downloader).clients.get((DeviceKey) this.factories);
      if (request != null) {
         ThreadChecks.checkHandlerThread(request.holder.handler);
         com.google.android.gms.common.internal.a client = request.client;
         client.b("onSignInFailed for " + client.getClass().getName() + " with " + error);
         request.onConnectionFailed(error, (SignInRequest) null);
      }

   }

   @Override
   public void onConnectionFailed(ConnectionError error) {
       Handler handler = ((ClientHolder) this.downloader).handler;
       DispatchRunnable3 runnable = new DispatchRunnable3(26);
      runnable.target = this;
      runnable.payload = error;
      VarHandle.storeStoreFence();
      handler.post(runnable);
   }

   @Override
   public String toString() {
      switch (this.kind) {
          case 1:
              return String.valueOf(this.hashCode());
          default:
              return super.toString();
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
