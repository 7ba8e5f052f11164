package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

/**
 * A task MonitorFragment submits to its single-thread executor. Kind 7 takes a snapshot: it
 * captures the live-view frame and its tag from the screen layout, saves it with the overlay band
 * through OverlayImageSaver, and posts the result to the fragment's main thread
 * (DispatchTask2 kind 13 shows the thumbnail, or the failure).
 */
public final class ManagerMessage implements Runnable {
    public final int kind;
    public MonitorFragment owner;

    public ManagerMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                MonitorFragment fragment = owner;
                Pair<Bitmap, String> snapshot = fragment.monitorLayoutController.screenLayout.getBitmapAndFlashForSnapshot();
                Bitmap bitmap = snapshot == null ? null : snapshot.first;
                String caption = snapshot == null ? null : snapshot.second;
                MediaCodecHelper result = OverlayImageSaver.saveOverlayImage(bitmap, caption, fragment.requireContext(),
                        fragment.cameraState, fragment.exposureController2, fragment.advancedModeState);
                DispatchTask2 task = new DispatchTask2(13);
                task.target = fragment;
                task.argument = result;
                fragment.post(task);
                break;
            }
            default:
                break;
        }
    }
}
