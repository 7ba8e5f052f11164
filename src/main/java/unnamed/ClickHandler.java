package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The FTP target picker's clicks (LayoutBinder.createDirectoryPicker), as the clip upload setting
 * dialog does them. Kind 0 is a tap on the service row: it opens the list of upload services with
 * the current one selected, and a pick there (onItemClicked) makes that service the target and
 * shows its directory. Kind 1 is the send button: the chosen service, the directory typed for an
 * FTP service (null for the others) and the clips go to valueSource.
 */
public final class ClickHandler implements View.OnClickListener, OnItemActionListener {
    public FtpTargetView target;
    /** The service list that kind 0 opened (set on the list's own callback). */
    public SelectItemDialogPresenter picker;
    public final int kind;

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FtpTargetView ftpTargetView = this.target;
        switch (this.kind) {
            case 0:
                ArrayList names = new ArrayList();
                for (Object item : ftpTargetView.items) {
                    names.add(((UploadServiceInformation) item).serviceName);
                }
                SelectItemDialogPresenter list = ftpTargetView.host.createContextMenu().createRecyclerPanel(true);
                list.setItems(names);
                list.selectOnly(ftpTargetView.items.indexOf(ftpTargetView.itemState));
                ClickHandler pick = new ClickHandler(0);
                pick.target = ftpTargetView;
                pick.picker = list;
                list.callback = pick;
                list.show();
                return;
            default:
                UploadServiceInformation service = ftpTargetView.itemState;
                // No service is chosen yet when none of the list is marked as default.
                if (service == null) {
                    return;
                }
                String directory = service.serviceType.equals("ftp") ? ftpTargetView.editableValueView.getEditableValue() : null;
                ftpTargetView.valueSource.onResult(service, directory, ftpTargetView.settings.clips);
                return;
        }
    }

    @Override
    public void onItemClicked(int position) {
        FtpTargetView ftpTargetView = this.target;
        ftpTargetView.itemState = (UploadServiceInformation) ftpTargetView.items.get(position);
        ftpTargetView.updateValue(ftpTargetView.itemState.directoryName);
        this.picker.dismiss(false);
    }
}
