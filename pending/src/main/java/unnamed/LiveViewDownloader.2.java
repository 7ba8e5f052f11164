/*
 * Keeps three untyped fields whose meaning depends on the method that reads them.
 * createMediaSourceFactory treats factories as a HashMap cache keyed by content type and thread as
 * a BinaryBitmap, while the failure callbacks read factories as a DeviceKey and downloader as a
 * ClientHolder. Media source factories are built lazily, one per content type, and reused on later
 * calls. A connection failure is posted to the holder's Handler, and a sign-in failure goes
 * straight to the matching client request.
 */
package unnamed;

import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.HashMap;

// The rest of LiveViewDownloader: the jobs that the program's only kind (1, the live-view image
// downloader that LiveViewSession creates) never runs. They are library copies: a media player's
// lookup of its per-content-type media source factories (createMediaSourceFactory), and a
// sign-in client's connection-failure callbacks (onSignInFailed, onConnectionFailed, which
// implemented the Destroyable listener). Moved here.
final class LiveViewDownloader {
   Object factories;
   Object thread;
   Object downloader;
   // Looks up the media source factory for a content type, creating and caching it on first use.
   public ValueProvider2 createMediaSourceFactory(int contentType) {
      try {
         HashMap factories = (HashMap) this.factories;
         // contentType is boxed to an Integer key, so a later call with the same number finds the
         // entry stored at the end of the method.
         ValueProvider2 cached = (ValueProvider2) factories.get(contentType);
         if (cached != null) {
            return cached;
         }
         BinaryBitmap binaryBitmap = (BinaryBitmap) this.thread;

         ValueProvider2 created;
         switch (contentType) {
            case 0: {
               // Class.forName and asSubclass throw if the class is absent or has the wrong type;
               // the catch below rethrows that failure unwrapped.
               Class factoryClass = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource$Factory").asSubclass(SourceFactory.class);
               ProviderFactory factory = new ProviderFactory(0);
               factory.target = factoryClass;
               factory.sourceFactory = binaryBitmap;
               // The fence keeps the stores to target and sourceFactory ordered before later
               // stores, such as the put that publishes the factory in the map.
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
               // Unlike cases 0 to 2, this factory gets only the class and no BinaryBitmap.
               ReflectiveFactory factory = new ReflectiveFactory(0);
               factory.factoryClass = factoryClass;
               VarHandle.storeStoreFence();
               created = factory;
               break;
            }
            case 4: {
               // No class is loaded here; the factory's target is this downloader itself.
               ProviderFactory factory = new ProviderFactory(3);
               created = factory;
               factory.target = this;
               factory.sourceFactory = binaryBitmap;
               VarHandle.storeStoreFence();
               break;
            }
            default:
               // An unknown type, for example 7, is reported and gives null, and nothing is
               // cached, so every such call reports again.
               ErrorHandler.report(EventNames.formatMessage(contentType, "Unrecognized contentType: "));
               return null;
         }

         factories.put(contentType, created);
         return created;
      } catch (Throwable error) {
          throw sneakyThrow(error);
      }
   }


   public void onSignInFailed(ConnectionError error) {
      // A missing request for this key makes the callback do nothing.
      ClientRequest request = (ClientRequest) ((ClientHolder) this.downloader).clients.get((DeviceKey) this.factories);
      if (request != null) {
         ThreadChecks.checkHandlerThread(request.holder.handler);
         com.google.android.gms.common.internal.a client = request.client;
         client.b("onSignInFailed for " + client.getClass().getName() + " with " + error);
         // The failure is passed on with no sign-in request.
         request.onConnectionFailed(error, (SignInRequest) null);
      }

   }

   public void onConnectionFailed(ConnectionError error) {
       Handler handler = ((ClientHolder) this.downloader).handler;
       // The callback returns at once; kind 26 carries this downloader and the error to the
       // handler's thread.
       DispatchRunnable3 runnable = new DispatchRunnable3(26);
      runnable.target = this;
      runnable.payload = error;
      VarHandle.storeStoreFence();
      handler.post(runnable);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable, checked or not, leaves without
      // wrapping; the declared return type lets callers write throw.
      throw (T) thrown;
   }
}
