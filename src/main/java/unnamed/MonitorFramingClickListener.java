/*
 * Sends a click to the framing layout according to action, which is fixed at construction. layout
 * must be assigned before the first click, or the handler throws.
 */
package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorFramingPortraitLayout;

/**
 * One listener class serves several buttons. Actions 0 to 6 go to the layout's controller, 7 to 10
 * go to static layout handlers, and any other value opens the preset settings.
 */
public final class MonitorFramingClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            // Cases 0 to 4 and 6 all call requestClick, so the controller can tell these buttons
            // apart only by the view v.
            case 0:
                this.layout.controller.requestClick(v);
                return;
            case 1:
                this.layout.controller.requestClick(v);
                return;
            case 2:
                this.layout.controller.requestClick(v);
                return;
            case 3:
                this.layout.controller.requestClick(v);
                return;
            case 4:
                this.layout.controller.requestClick(v);
                return;
            case 5:
                // Action 5 is the only controller case with its own request method.
                this.layout.controller.requestHdmiUvcRecordSettingsCameraMode(v);
                return;
            case 6:
                this.layout.controller.requestClick(v);
                return;
            case 7:
                // Cases 7 to 9 pass only the layout, while case 10 also passes the clicked view.
                MonitorFramingPortraitLayout.onTransSmoothClick(this.layout);
                return;
            case 8:
                MonitorFramingPortraitLayout.onTransitionSpeedClick(this.layout);
                return;
            case 9:
                MonitorFramingPortraitLayout.onPresetAddClick(this.layout);
                return;
            case 10:
                MonitorFramingPortraitLayout.onPresetPlayPauseClick(this.layout, v);
                return;
            // Any value outside 0 to 10, negative values included, opens the preset settings.
            default:
                MonitorFramingPortraitLayout.onPresetSettingClick(this.layout);
                return;
        }
    }

    public MonitorFramingClickListener(int action) {
        this.action = action;
    }

    public final int action;
    public MonitorFramingPortraitLayout layout;
}
