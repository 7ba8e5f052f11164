/*
 * On a click, reports a CameraSettingKey2 to the DispatchAdapter according to the mode fixed at
 * construction: modes 0 and 1 report BaseLook, mode 2 ManageUserLUT, mode 3 CinematicVlogMood, and
 * any other mode ManageUserLUT. The listener field must be set before the first click reaches
 * onClick.
 */
package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorGamutGammaLayout;

public final class ModeClickListener implements View.OnClickListener {
    public DispatchAdapter listener;
    public final int mode;

    public ModeClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CameraSettingKey2 baseLook = CameraSettingKey2.BaseLook;
        int defaultIndex = MonitorGamutGammaLayout.DEFAULT_INDEX;
        int mode = this.mode;
        DispatchAdapter adapter = this.listener;
        switch (mode) {
            case 0:
                adapter.onSettingChanged(baseLook);
                break;
            case 1:
                adapter.onSettingChanged(baseLook);
                break;
            case 2:
                adapter.onSettingChanged(CameraSettingKey2.ManageUserLUT);
                break;
            case 3:
                adapter.onSettingChanged(CameraSettingKey2.CinematicVlogMood);
                break;
            default:
                adapter.onSettingChanged(CameraSettingKey2.ManageUserLUT);
                break;
        }
    }
}
