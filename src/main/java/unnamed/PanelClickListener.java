package unnamed;

import android.view.View;

/**
 * The click listener of one fixed view of a device screen's header; the kind picks the view:
 * 0 the global menu button, 1 the previous-app button, 2 the back button, 3 the mode area,
 * 4 the assist area.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int kind;
    public ConnectorPanel owner;

    public PanelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ConnectorCallbacks target = owner.target();
        switch (kind) {
            case 0:
                target.onBackPressed();
                break;
            case 1:
                target.onLaunchRequest();
                break;
            case 2:
                target.onUserBack();
                break;
            case 3:
                target.onAction("monitor mode");
                break;
            default:
                target.onAction("assist mode");
                break;
        }
    }
}
