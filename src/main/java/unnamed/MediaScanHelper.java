/*
 * Scans one file with the media scanner and waits for the result. scanAndWait builds a helper that
 * serves as its own connection's client, connects, and blocks on a one-count latch. Once
 * connected, the helper starts scanFile for the stored path. Scan completion disconnects and opens
 * the latch, letting scanAndWait return.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.lang.invoke.VarHandle;
import java.util.concurrent.CountDownLatch;

public final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection scannerConnection;
    public CountDownLatch scanLatch;
    public String filePath;

    // Blocks until the given file has been scanned.
    public static void scanAndWait(Context context, String str) {
        MediaScanHelper mediaScanHelper=new MediaScanHelper();
        mediaScanHelper.filePath=str;
        MediaScannerConnection connection = new MediaScannerConnection(context, mediaScanHelper);
        mediaScanHelper.scannerConnection=connection;
        CountDownLatch latch=new CountDownLatch(1);
        mediaScanHelper.scanLatch=latch;
        // The fence orders the three field stores before connect, whose callbacks read them.
        VarHandle.storeStoreFence();
        connection.connect();
        boolean interrupted = false;
        while (true) {
            try {
                // Waits until onScanCompleted counts down. An interrupt is printed and the wait
                // goes on; the interrupt status is restored once the scan has finished.
                latch.await();
                break;
            } catch (InterruptedException e) {
                e.printStackTrace();
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
    @Override
    public final void onMediaScannerConnected() {
        this.scannerConnection.scanFile(this.filePath, null);
    }
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Disconnect runs before the count-down, so it has already been called by the time
        // scanAndWait returns.
        this.scannerConnection.disconnect();
        this.scanLatch.countDown();
    }
}
