package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFavoriteButtonLayout;

/**
 * The click listener of a monitor header favorite slot whose assist is a toggle (kind 0): the
 * assist is turned on or off in the screen's assist settings, the monitor applies the settings, and
 * the header redraws its favorite slots from them.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public MonitorHeaderLayout owner;
    public AssistType type;
    public LinearLayout layout;
    public MonitorFavoriteButtonLayout button;

    public FavoriteClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MonitorController controller = this.owner.controller;
        AssistSettings settings = controller.presenter.cameraState.assistSettings;
        AssistItem item = settings.get(this.type);
        item.enabled = !item.enabled;
        controller.applyAssistSettings(settings);
        this.owner.setFavoriteButton(settings);
    }
}
