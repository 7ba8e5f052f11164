package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;

/**
 * The click listener of one button of the monitor header; kind picks the button. A click is handed
 * to the monitor screen (the header's controller's presenter) as the action that button stands for:
 * 0 the previous app, 1 the toolbar (the display size switch), 2 help, 3 the global menu, 4 the
 * next app, 5 shoot, 6 movie, 7 zoom, 8 focus (the touch function), 9 the exposure program mode,
 * 10 the settings, 11 the HDMI/UVC live view button (its frame rate setting), 12 the live view
 * quality button, 13 the side menu's assist button (the assist list).
 */
public final class HeaderClickListener implements View.OnClickListener {
    private static final String[] ACTIONS = {
            "prev app", "switch display", "help", "global menu", "next app", "shoot", "movie",
            "zoom", "touch function", "exposure", "settings", "hdmi uvc liveview fps",
            "liveview image quality", "assist mode"};

    public final int kind;
    public MonitorHeaderLayout owner;

    public HeaderClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.owner.controller.presenter.onAction(ACTIONS[this.kind]);
    }
}
