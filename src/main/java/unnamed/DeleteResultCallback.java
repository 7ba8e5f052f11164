package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The answer to the player's MediaStore delete request (ClipTransferFragment.deleteLauncher),
 * asked for when the played local clip is a video the app does not own: once the user allows it
 * the clip is deleted, else an alert names the clip that stays. kind is the number its creator
 * passes.
 */
public final class DeleteResultCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public ClipTransferFragment owner;

    public DeleteResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        ClipTransferFragment.LOG.info("onActivityResult: delete. result: " + activityResult);
        ClipTransferFragment fragment = this.owner;
        MediaClip clip = ((TransferState) fragment.model).owner;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            fragment.deleteClip(clip);
            return;
        }
        CameraButtonPanel panel = fragment.createContextMenu().createFocusPanel();
        panel.showIcon(R.drawable.panel);
        panel.showFormattedMessage(R.string.adjacent_semi_transparent_button_panel, clip.getFileName(false));
        panel.showFirstButtonDefault();
        panel.show();
    }
}
