package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The end of an overlay image load that failed (DispatchTask2 task 14, kind 3: the picked image
 * could not be copied or decoded), run on the main thread: the progress panel hides, and unless
 * the load was interrupted (the screen was left) a message says the image could not be used.
 */
public final class ResultTask implements Runnable {
    public final int kind;
    public OverlayImageLoader owner;
    public boolean interrupted;

    public ResultTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        MonitorFragment fragment = this.owner.monitorFragment;
        LayoutBinder binder = fragment.getLayoutBinder();
        if (binder != null) {
            binder.createBlankPanel().setVisible(false);
        }
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (!this.interrupted && activity != null) {
            activity.showToast(activity.getString(R.string.overlay_image_load_failed));
        }
    }
}
