package unnamed;

import android.net.Uri;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.permission.activity.PermissionActivity;

/**
 * The actions of the connector screen's dialogs; kind picks the dialog. As a dismiss listener
 * (handleDismiss) it lets the fragment drop its reference to the dialog that closed, so the next
 * show builds a new one; as a button action (perform) it runs the button's job.
 * <ul>
 * <li>0: the connecting progress dialog closed.</li>
 * <li>1: "clear credential" confirmed: the stored camera credentials are cleared.</li>
 * <li>2: a connection error message closed: the search for cameras starts again.</li>
 * <li>4: the loading dialog closed.</li>
 * <li>6: retry: the device list is refreshed and the search starts again.</li>
 * <li>7: the subscription guide closed.</li>
 * <li>8: the notice's details button: opens the help page.</li>
 * <li>9: the notice closed.</li>
 * <li>10: the user survey closed.</li>
 * </ul>
 * The start-up screen's dialogs (activity set) have kinds of their own: 1 the storage guide goes on
 * to the storage request (code 2); 0 signed out, 2 expiry warning and 3 expired go on to MainActivity.
 */
public final class DialogAction implements OverlayPresenter, CancellableJob {
    public final int kind;
    public ConnectorFragment fragment;
    public PermissionActivity activity;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void handleDismiss(boolean animate) {
        ConnectorFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.progressDialog = null;
                return;
            case 2:
                fragment.viewModel.startSearch();
                return;
            case 4:
                fragment.loadingDialog = null;
                return;
            case 7:
                fragment.subscriptionGuideDialog = null;
                return;
            case 9:
                fragment.noticeDialog = null;
                return;
            case 10:
                fragment.userSurveyDialog = null;
                return;
            default:
                return;
        }
    }

    @Override
    public boolean perform() {
        if (activity != null) {
            if (kind == 1) {
                PermissionChecker.requestPermissions(activity, 2, PermissionChecker.getStoragePermissions());
            } else {
                activity.moveToMainActivity();
            }
            return true;
        }
        ConnectorFragment fragment = this.fragment;
        switch (kind) {
            case 1: {
                ConnectorDependencies dependencies = fragment.getSessionInfo();
                new AuthListClearTask(dependencies.activity, dependencies.owner).start();
                return true;
            }
            case 6:
                fragment.viewModel.refreshDevices();
                fragment.viewModel.startSearch();
                return true;
            case 8:
                UriLauncher.openUri(fragment.getContext(), Uri.parse(fragment.getString(R.string.connector_help_url)));
                return true;
            default:
                // A dismiss-only kind on a button closes the dialog and does nothing else.
                handleDismiss(false);
                return true;
        }
    }
}
