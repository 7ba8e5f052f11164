package unnamed;

import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The result of the player's delete of its local clip (ClipTransferFragment.deleteClip, a
 * DeleteLocalClipsTask): once the clip is gone the player says so and goes back to the browser;
 * a clip that stays, or a failed task, gets an alert naming it. kind is the number its creator
 * passes (3).
 */
public final class PartialUploadResultCallback implements Consumer {
    public final int kind;
    public ClipTransferFragment owner;

    public PartialUploadResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        ClipTransferFragment fragment = this.owner;
        BackgroundTaskResult state = (BackgroundTaskResult) result;
        DeleteResult deleted = state.success ? (DeleteResult) state.data : null;
        if (deleted != null && deleted.remaining.isEmpty() && deleted.unprocessed.isEmpty()) {
            ((MainActivity) fragment.getHostContext()).showToast(fragment.getString(R.string.STRID_banner_deleting_done));
            fragment.forceStop();
            return;
        }
        MediaClip clip = ((TransferState) fragment.model).owner;
        CameraButtonPanel panel = fragment.createContextMenu().createFocusPanel();
        panel.showIcon(R.drawable.panel);
        panel.showFormattedMessage(R.string.adjacent_semi_transparent_button_panel, clip.getFileName(false));
        panel.showFirstButtonDefault();
        panel.show();
    }
}
