/*
 * Owns one permanent chunked image downloader for a live-view URL, plus an optional thread.
 * startEeImageDownload builds the downloader and runs it on a thread pool, provided a URL is set
 * and no downloader exists yet. destroy aborts it, interrupts the thread and clears the URL. Both
 * methods lock on this object, so a start and a destroy never interleave.
 */
package unnamed;

import android.os.Debug;
import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.HashMap;

public final class LiveViewDownloader {
    public final int kind;

   /**
    * Makes destroy a one-time action; calls after the first do nothing.
    */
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
    * Marks the downloader aborted and not running, then drops it, interrupts and drops the thread,
    * and clears the URL. Because the URL is cleared, a later startEeImageDownload only logs that
    * the URL is null.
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

   /**
    * Requires a URL and no existing downloader; in either missing case it only logs at level 4.
    * The new downloader starts with every header size at -1, a 16-byte header buffer, a chunk
    * count of zero, running and permanent set, and the config as its pool.
    */
   public synchronized void startEeImageDownload() {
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
            // Orders the write of task.downloader before the task is handed to the pool.
            VarHandle.storeStoreFence();
            // The download runs on the pool, not on the caller's thread.
            ThreadUtil.executeOnPool(task);
            VarHandle.storeStoreFence();
            // Stored only after submission, so while the task is being queued, downloader is still
            // null.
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
    * Kind 1 prints only the decimal hash code; every other kind uses the default Object text.
    */
   @Override
   public String toString() {
      switch (this.kind) {
          case 1:
              return String.valueOf(this.hashCode());
          default:
              return super.toString();
      }
   }

}
