package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

import android.content.Context;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import android.content.Intent;
import android.net.Uri;

import java.lang.invoke.VarHandle;

// Several roles chosen by kind; target holds the object each role works on. Here: the job menu's
// "open the app settings" action (kind 19, JobMenuController) and ConnectorViewModel's Wi-Fi error
// and retry (kind 10, called by WifiHandoverController). The other roles wait in
// CallbackRouter.2.java (pending).
// Also here: the delete request's result of BrowserFragment2 (kind 8: accept).
public final class CallbackRouter implements CancellableJob, Cache, Consumer {
    public final int kind;
    public Object target;

    public CallbackRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean perform() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        BaseFragment controller = ((JobMenuController) this.target).controller;
        Uri uri = Uri.fromParts("package", controller.requireContext().getPackageName(), null);
        intent.setData(uri);
        controller.startActivity(intent);
        return true;
    }

    public void showWifiError(int type) {
        ConnectorViewModel h = (ConnectorViewModel) this.target;
        if (type == 0) {
            throw null;
        }
        int ordinal = StringUtils2.ordinal(type);
        ConnectResult2 reason;
        if (ordinal != 0) {
            if (ordinal != 3) {
                reason = ConnectResult2.WifiConnectFailure;
            } else {
                reason = ConnectResult2.WifiConnectFailureForDisabledWifi;
            }
        } else {
            reason = null;
        }
        if (reason != null) {
            CameraConnectionManager cm = CameraConnectionManager.INSTANCE;
            ConnectorViewModel.sendBleConnectionLog(reason, CameraConnectionManager.targetDevice, null, null);
        }

        int mapped = ConnectErrorMappings.ERROR_TYPE[StringUtils2.ordinal(type)];
        Context context = h.context;
        String s;
        switch (mapped) {
            case 1:
                s = context.getString(2131689799);
                break;
            default:
                s = context.getString(2131689800);
                break;
        }

        h.resetConnectState(s);
    }

    public void retryConnection() {
        ConnectorViewModel h = (ConnectorViewModel) this.target;

        ActionRunnable3 stateChange = new ActionRunnable3(1);
        stateChange.presenter = h;
        VarHandle.storeStoreFence();
        ThreadUtil.postOnMain(stateChange);

        CameraConnectionManager cm = CameraConnectionManager.INSTANCE;
        BluetoothPeerInfo d = CameraConnectionManager.targetDevice;

        if (d == null) {
            h.resetConnectState(null);
        } else {
            ConnectorDependencies deps = h.manager;

            ConnectTask conn = new ConnectTask(deps.activity, deps.owner);
            conn.retryCount = 3;
            conn.retryIntervalMs = 1000;

            conn.addressFinder = new NetworkAddressFinder();
            VarHandle.storeStoreFence();

            conn.listener = h;
            conn.retryCount = 6;
            conn.retryIntervalMs = 1000;

            ActionRunnable6 callback = new ActionRunnable6(6);
            callback.target = h;
            callback.argument = d;
            VarHandle.storeStoreFence();
            conn.onConnected = callback;

            conn.start();
        }
    }

    @Override
    public void onBarLeftShown() {
        MonitorLayout monitorLayout = (MonitorPortraitLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.RIGHT;
        int i = MonitorPortraitLayout.ORIENTATION;
        monitorLayout.presenter.setMonitorBarMode(monitorBarPosition);
    }

    @Override
    public void onBarLeftChanged(boolean shown) {
        MonitorPortraitLayout monitorLayout = (MonitorPortraitLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.RIGHT;
        long val = shown ? monitorLayout.pickerBarAttachLayout.getCurrentValue(monitorBarPosition) : -1L;
        int j = MonitorPortraitLayout.ORIENTATION;
        monitorLayout.presenter.setMonitorBarTime(monitorBarPosition, val);
    }

    @Override
    public void onBarLeftToggled(boolean pinned) {
        MonitorPortraitLayout monitorLayout = (MonitorPortraitLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.RIGHT;
        long val = pinned ? monitorLayout.pickerBarAttachLayout.getCurrentValue(monitorBarPosition) : -1L;
        int i = MonitorPortraitLayout.ORIENTATION;
        monitorLayout.presenter.setZoomBarTime(monitorBarPosition, val);
    }

    @Override
    public void onBarLeftHidden() {
        MonitorLayout monitorLayout = (MonitorPortraitLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.RIGHT;
        int i = MonitorPortraitLayout.ORIENTATION;
        monitorLayout.presenter.setMonitorBarPosition(monitorBarPosition);
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 8:
                {
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                    BrowserFragment2.LOG.info("onActivityResult: delete. result: " + result);
                    BrowserFragment2 m = (BrowserFragment2) this.target;
                    ArrayList selected = m.browserModel.getSelectedClips();
                    if (selected.size() > 0 && result.getResultCode() == -1) {
                        BrowserFragment2.runSelectionCheck(m, selected);
                    } else {
                        Object[] args = new Object[1];
                        MediaClip clip = (MediaClip) selected.get(0);
                        CameraButtonPanel panel = m.createContextMenu().createFocusPanel();
                        panel.showIcon(2131231275);
                        args[0] = clip.getFileName(false);
                        panel.showFormattedMessage(2131689801, args);
                        panel.showFirstButtonDefault();
                        panel.show();
                    }
                    return;
                }
        }
    }
}
