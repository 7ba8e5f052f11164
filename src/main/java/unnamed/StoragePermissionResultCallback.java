package unnamed;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The player's download of its clip. As the storage permission request's callback it gets the
 * map of permission to grant: when all are granted the clip's import job is built; media that
 * the job would overwrite first need the user's write access (storagePermissionLauncher), else
 * the download starts at once. As the download task's callback it gets the task's result: the
 * progress dialog closes and a toast or an alert tells how it went.
 */
public final class StoragePermissionResultCallback implements ActivityResultCallback<Object>, Consumer {
    public ClipTransferFragment fragment;

    @Override
    public void onActivityResult(Object result) {
        ClipTransferFragment fragment = this.fragment;
        if (!PermissionUtil.isAllGranted((Map) result)) {
            CameraButtonPanel alert = fragment.createContextMenu().createFocusPanel();
            alert.showIcon(R.drawable.ic_toast_alert);
            alert.showMessageResource(R.string.build_instance);
            alert.showFirstButtonDefault();
            alert.show();
            return;
        }
        MediaClip clip = fragment.getPlayableClip();
        if (clip == null) {
            ClipTransferFragment.LOG.error("no clip for download");
            return;
        }
        ArrayList clips = new ArrayList();
        clips.add(clip);
        ConnectionManager2 manager = ConnectionManager2.instance;
        List<JoblistData> jobs = new ArrayList<>();
        jobs.add(new JoblistData(manager.getWirelessPtpManager(null), manager.findConnectedSettings(), clip));
        List uris = JobController.getInstance().buildJobs(jobs);
        if (uris.isEmpty()) {
            ClipTransferFragment.startTransfer(fragment, clips);
            return;
        }
        try {
            PendingIntent request = MediaStore.createWriteRequest(fragment.requireContext().getContentResolver(), uris);
            IntentSender sender = request.getIntentSender();
            fragment.storagePermissionLauncher.launch(new IntentSenderRequest.Builder(sender).build());
        } catch (Exception e) {
            ClipTransferFragment.LOG.error(e.getMessage(), e);
        }
    }

    /** The download task's result: TRUE once the clip's job is queued. */
    @Override
    public void accept(Object result) {
        ClipTransferFragment fragment = this.fragment;
        fragment.dismissProgressDialog();
        BackgroundTaskResult state = (BackgroundTaskResult) result;
        if (state.success && Boolean.TRUE.equals(state.data)) {
            ((MainActivity) fragment.getHostContext()).showToast(fragment.getString(R.string.STRID_banner_deleting_done));
            return;
        }
        CameraButtonPanel alert = fragment.createContextMenu().createFocusPanel();
        alert.showIcon(R.drawable.camera_dialog_icon_error);
        alert.showMessageResource(R.string.STRID_camera_dialog_deletion_failed);
        alert.showFirstButtonDefault();
        alert.show();
    }
}
