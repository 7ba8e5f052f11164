package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * A receiver whose role is chosen by kind. Kind 2 is NetworkMonitor's receiver of the airplane
 * mode and Wi-Fi state broadcasts: it keeps NetworkMonitor's airplaneModeEnabled and wifiEnabled
 * current after initialize has read them once. Kind 15 is the snapshot preview's callback (owner:
 * MainActivity's overlay holder of the preview).
 */
public final class SlotHolder extends BroadcastReceiver implements SnapshotCallback {
    public final int kind;
    public Object owner;

    public SlotHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.kind != 2 || intent == null) {
            return;
        }
        String action = intent.getAction();
        if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
            NetworkMonitor.airplaneModeEnabled = NetworkMonitor.isAirplaneModeOn();
        } else if ("android.net.wifi.WIFI_STATE_CHANGED".equals(action)) {
            // 3 is WifiManager.WIFI_STATE_ENABLED; a missing extra (4, unknown) counts as off.
            NetworkMonitor.wifiEnabled = intent.getIntExtra("wifi_state", 4) == 3;
        }
    }

    /**
     * Kind 15: a tap on the snapshot preview's message or status frame asks, on the preview's own
     * popup host, whether to delete the snapshot; DispatchingCallback's job (kind 14) deletes it
     * and closes the preview.
     */
    @Override
    public final void onClick() {
        if (this.kind == 15) {
            ViewBindingHolder preview = (ViewBindingHolder) this.owner;
            CameraButtonPanel confirm = ((LayoutBinder) preview.extra).createFocusPanel();
            confirm.showIcon(R.drawable.ic_alert_delete);
            confirm.showMessageResource(R.string.delete);
            DispatchingCallback delete = new DispatchingCallback(14);
            delete.target = preview;
            confirm.showFirstButton(delete);
            confirm.showDefaultAction();
            confirm.show();
        }
    }
}
