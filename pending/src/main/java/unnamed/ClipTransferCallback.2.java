/*
 * Handles the meta-info lookup result for ClipTransferFragment. A successful but empty list marks
 * the transfer state as having no meta info and posts a DispatchRunnable2 of kind 27. A failure or
 * a non-empty list instead shows the screen's button panel with a close icon, a title string and a
 * description.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

// The rest of ClipTransferCallback: accept's kind 3 (the clip's meta-info result), which nothing
// in the program creates. The kept kinds stand in ClipTransferCallback.java.
public final class ClipTransferCallback {
    public void accept(Object obj) {
        switch (this.kind) {
            case 3:
                ClipTransferFragment clipTransferFragment = this.host;
                BackgroundTaskResult result = (BackgroundTaskResult) obj;
                boolean success = result.success;
                Object data = result.data;
                if (success && ((MetaInfoList) data).entries.isEmpty()) {
                    ((TransferState) clipTransferFragment.playerSource).noMetaInfo = true;
                    clipTransferFragment.post(new DispatchRunnable2(27, clipTransferFragment));
                } else {
                    // The description comes from the first entry only when the lookup succeeded; a
                    // failed result shows the panel with an empty description and never reads
                    // data.
                    String description = result.success ? ((MetaInfo) ((MetaInfoList) data).entries.get(0)).describe(false) : "";
                    CameraButtonPanel panel = clipTransferFragment.getScreen().getButtonPanel();
                    panel.setIcon(R.drawable.discreet_buttonbar_icon_close_normal);
                    panel.setMessage(R.string.STRID_shutter_screen_all_movies_title, description);
                    panel.prepare();
                    panel.show();
                }
                return;
        }
    }
}
