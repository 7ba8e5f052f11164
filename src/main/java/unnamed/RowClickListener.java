package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;

/**
 * A row of the HDMI/UVC record mode panel (MonitorController.onUpdate, kind 4): the rows
 * (ControlPanel.enabledFlow) and their radio buttons (alphaFlow) stand in the order camera, camera
 * and this device, this device, as the panel checks them from the stored mode. A tap checks the
 * row's button alone, stores its mode and closes the panel, as a tap on the only row left does
 * while the monitor is for monitoring only.
 */
public final class RowClickListener implements View.OnClickListener {
    private static final HdmiUvcRecordMode[] MODES = {
            HdmiUvcRecordMode.CAMERA, HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE, HdmiUvcRecordMode.THIS_DEVICE};

    public final int kind;
    public ControlPanel panel;
    public LinearLayout row;

    public RowClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int index = ((List) panel.enabledFlow.getValue()).indexOf(row);
        List buttons = (List) panel.alphaFlow.getValue();
        for (int i = 0; i < buttons.size(); i++) {
            ((RadioButton) buttons.get(i)).setChecked(i == index);
        }
        PreferenceStore.put(PreferenceKey.HDMI_UVC_RECORD_MODE, MODES[index]);
        panel.dismiss(false);
    }
}
