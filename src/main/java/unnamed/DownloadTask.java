/*
 * Runnable with two behaviours, chosen by mode. Mode 0 shuts a downloader down by closing its HTTP
 * connection and input stream. Any other mode calls the downloader's fetch once a second until the
 * downloader is aborted or stops running. downloader must be assigned before run, since both
 * branches dereference it.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;

public final class DownloadTask implements Runnable {

    public final int mode;
    public LiveViewImageDownloader downloader;

    public DownloadTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Holding the downloader's monitor keeps the shutdown from interleaving with other
                // code synchronized on it. Each field is nulled after closing, so a repeated
                // shutdown skips it.
                synchronized (downloader) {
                    MediaUtils2.logAtLevel2("LIVEVIEW", "[" + System.identityHashCode(this) + "] AbstractEeImageDownloader.shutdown[in]");
                    try {
                        HttpURLConnection connection = downloader.connection;
                        if (connection != null) {
                            connection.disconnect();
                            downloader.connection = null;
                        }
                        InputStream inputStream = downloader.inputStream;
                        if (inputStream != null) {
                            inputStream.close();
                            downloader.inputStream = null;
                        }
                    } catch (Exception e) {
                        if (MediaUtils2.isLoggable(4, "LIVEVIEW")) {
                            MediaUtils2.logException("LIVEVIEW", e);
                        }
                    }
                    MediaUtils2.logAtLevel2("LIVEVIEW", "[" + System.identityHashCode(this) + "] AbstractEeImageDownloader.shutdown[out]");
                }
                break;
            }
            default: {
                if (!downloader.aborted) {
                    MediaUtils2.logAtLevel2("LIVEVIEW", "[" + downloader.hashCode() + "] ChunkedPermanentEeImageDownloader.execute[in]");
                    while (true) {
                        // Both flags are re-read on every pass, so another thread ends the loop by
                        // setting aborted or clearing running.
                        if (!downloader.aborted && downloader.running) {
                            synchronized (downloader.pool) {
                                downloader.fetch();
                            }
                            ExecutorService executor = ThreadUtil.backgroundExecutor;
                            try {
                                // An interrupt is logged and the loop continues; chunkCount still
                                // advances for that pass.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                Checks.logException(e);
                            }
                            downloader.chunkCount++;
                        } else {
                            MediaUtils2.logAtLevel2("LIVEVIEW", "[" + downloader.hashCode() + "] ChunkedPermanentEeImageDownloader.execute[out]");
                            return;
                        }
                    }
                }
                break;
            }
        }
    }


}
