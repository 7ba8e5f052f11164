package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlLayout;

/**
 * The camera control's buttons, told to the monitor layout that listens to the control
 * (owner.stateHolder): kind 0 the REC button (recording starts or stops by its mode), kind 1 the
 * clips button (the clip browser opens), kind 2 the HDMI/UVC record mode button (the record mode
 * panel opens). owner must be set before the first click.
 */
public final class MonitorControlClickListener implements View.OnClickListener {
    public final int kind;
    public MonitorCameraControlLayout owner;

    public MonitorControlClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CameraControlListener listener = owner.stateHolder;
        switch (kind) {
            case 0:
                listener.onRecClicked();
                break;
            case 1:
                listener.onClipsClicked();
                break;
            default:
                listener.onHdmiUvcRecordSettingClicked();
                break;
        }
    }
}
