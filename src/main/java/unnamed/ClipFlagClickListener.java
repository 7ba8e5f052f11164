/*
 * Single click listener whose fixed action code picks the clipFlagHelper call on the assigned
 * layout. 0 closes, 1 to 4 select Clear, Ok, Ng and Keep, 5 starts recording, and any other value
 * opens the HDMI/UVC record setting. The layout field must be set before the first click.
 */
package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorClipFlagLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorClipFlagPortraitLayout;

public final class ClipFlagClickListener implements View.OnClickListener {
    public final int action;
    public MonitorClipFlagPortraitLayout layout;

    public ClipFlagClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        MonitorClipFlagLayout layout = this.layout;
        switch (this.action) {
            case 0:
                layout.clipFlagHelper.onCloseClicked();
                break;

            case 1:
                layout.clipFlagHelper.onClipFlagSelected(ClipFlagValue.Clear);
                break;

            case 2:
                layout.clipFlagHelper.onClipFlagSelected(ClipFlagValue.Ok);
                break;

            case 3:
                layout.clipFlagHelper.onClipFlagSelected(ClipFlagValue.Ng);
                break;

            case 4:
                layout.clipFlagHelper.onClipFlagSelected(ClipFlagValue.Keep);
                break;

            case 5:
                layout.clipFlagHelper.onRecClicked();
                break;

            default:
                layout.clipFlagHelper.onHdmiUvcRecordSettingClicked();
                break;
        }
    }
}
