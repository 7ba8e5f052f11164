package unnamed;

import java.util.function.Consumer;

import java.util.ArrayList;

/**
 * One class fills several callback roles, chosen by kind. In handleDismiss, kind 0 clears
 * partialUploadTask and all other kinds clear ftpTargetView. In accept, every kind forwards to
 * onUploadResult; kind 3 (the meta-info result, which nothing creates) waits in
 * ClipTransferCallback.2.java.
 */
public final class ClipTransferCallback implements OverlayPresenter, UploadTargetListener, Consumer {
    public ClipTransferFragment host;
    public final int kind;

    public ClipTransferCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void handleDismiss(boolean dismissed) {
        switch (this.kind) {
            case 0:
                this.host.partialUploadTask = null;
                return;
            default:
                this.host.ftpTargetView = null;
                return;
        }
    }

    @Override
    public void onResult(UploadServiceInformation service, String source, ArrayList items) {
        ClipTransferFragment clipTransferFragment = this.host;
        try {
            ConnectorDependencies clip = clipTransferFragment.getSessionInfo();
            SendTask task = new SendTask(clip.activity, clip.owner);
            task.title = "";
            task.source = null;
            task.items = new ArrayList();
            task.title = service.serviceId;
            task.source = source;
            ((TransferState) clipTransferFragment.model).device.refresh();
            task.items = items;
            // The started send reports back through a kind 4 callback, which forwards its result
            // to onUploadResult.
            ClipTransferCallback callback = new ClipTransferCallback(4);
            callback.host = clipTransferFragment;
            task.callback = callback;
            task.mode = 2;
            task.start();
        } catch (Exception e) {
            ClipTransferFragment.LOG.error(e.getMessage(), e);
        }
        // This runs whether or not the send started, because the exception is only logged.
        // ftpTargetView must be non-null here.
        clipTransferFragment.ftpTargetView.dismiss(false);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 4:
                ClipTransferFragment clipTransferFragment2 = this.host;
                BackgroundTaskResult result2 = (BackgroundTaskResult) obj;
                clipTransferFragment2.onUploadResult(result2);
                return;
            default:
                ClipTransferFragment clipTransferFragment3 = this.host;
                BackgroundTaskResult result3 = (BackgroundTaskResult) obj;
                clipTransferFragment3.onUploadResult(result3);
                return;
        }
    }
}
