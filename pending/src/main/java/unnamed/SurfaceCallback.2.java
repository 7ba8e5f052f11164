package unnamed;

import android.util.Log;
import com.journeyapps.barcodescanner.CameraPreview;
import android.view.SurfaceHolder;

// The rest of SurfaceCallback: mode 0 (the QR scanner's CameraPreview, a library class that makes
// its own callback) and mode 2 (VideoPlayerController's surface), which nothing in the program
// creates. The other modes stand in SurfaceCallback.java.
public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                // Mode 0 tolerates a null holder by logging and ignoring the event, while the
                // default branch throws instead.
                if (surfaceHolder == null) {
                    Log.e("CameraPreview", "*** WARNING *** surfaceChanged() gave us a null surface!");
                    return;
                }
                CameraPreview cameraPreview = (CameraPreview) this.owner;
                // i2 and i3 are the new width and height. The size is stored before h() is called,
                // and surfaceDestroyed sets it back to null.
                cameraPreview.z = new SurfaceSize(i2, i3);
                cameraPreview.h();
                return;
            case 2:
                VideoPlayerController.LOG.debug("surfaceChanged width=" + i2 + " height=" + i3);
                return;
        }
    }

    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        switch (this.mode) {
            case 0:
                return;
            case 2:
                Logger2 logger2 = VideoPlayerController.LOG;
                logger2.debug("surfaceCreated");
                VideoPlayerController videoPlayerController = (VideoPlayerController) this.owner;
                int u2 = StringUtils2.ordinalOf(videoPlayerController.status);
                // Status ordinal 0 moves to status 3, and ordinal 1 starts the player now that a
                // surface exists. Any other ordinal is only logged as a warning.
                if (u2 != 0) {
                    if (u2 != 1) {
                        logger2.warn("Warn surfaceCreated invalid Status:".concat(LogUtils.playerStateName(videoPlayerController.status)));
                        return;
                    } else {
                        videoPlayerController.startPlayer();
                        return;
                    }
                }
                videoPlayerController.setStatus(3);
                return;
        }
    }

    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        switch (this.mode) {
            case 0:
                ((CameraPreview) this.owner).z = null;
                return;
            case 2:
                VideoPlayerController.LOG.debug("surfaceDestroyed");
                VideoPlayerController videoPlayerController = (VideoPlayerController) this.owner;
                int u = StringUtils2.ordinalOf(videoPlayerController.status);
                // Ordinal 2 goes to status 1. Ordinals 3 to 5 release the player and drop its
                // reference before going to status 2. Other ordinals are ignored.
                if (u != 2) {
                    if (u == 3 || u == 4 || u == 5) {
                        videoPlayerController.player.release();
                        videoPlayerController.player = null;
                        if (videoPlayerController.status == 6) {
                            videoPlayerController.surfaceView.setActive(false);
                        }
                        videoPlayerController.setStatus(2);
                        return;
                    }
                    return;
                }
                videoPlayerController.setStatus(1);
                return;
        }
    }

}
