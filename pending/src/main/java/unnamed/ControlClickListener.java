/*
 * Handles a click on a monitor control. Its three view fields are set by the creator and cast by
 * kind. Kind 0 asks the monitor layout to lay out the wheel picker and gain menu. Every other kind
 * shows the assignable layout, deselects its current panel and hides the camera control menu and
 * list UI.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssignableLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorGainMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorListUILayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWheelPickerLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAssignableParts;

public final class ControlClickListener implements View.OnClickListener {

    /**
     * 0 selects the picker/gain branch, and any other value selects the assignable branch.
     */
    public final int kind;
    /**
     * These must be set before the first click. Their required concrete types depend on kind, and
     * a mismatch throws ClassCastException in onClick.
     */
    public ConstraintLayout primaryView;
    public ViewGroup secondaryView;
    public ViewGroup tertiaryView;

    public ControlClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MonitorLayout layout = (MonitorLayout) this.primaryView;
                MonitorWheelPickerLayout pickerLayout = (MonitorWheelPickerLayout) this.secondaryView;
                MonitorGainMenuLayout gainLayout = (MonitorGainMenuLayout) this.tertiaryView;

                // The last two arguments are always null and false from this listener.
                layout.applyLayout(pickerLayout, gainLayout, null, false);
                return;
            default:
                MonitorAssignableLayout assignableLayout = (MonitorAssignableLayout) this.primaryView;
                MonitorCameraControlMenuLayout cameraControlMenuLayout = (MonitorCameraControlMenuLayout) this.secondaryView;
                MonitorListUILayout uiLayout = (MonitorListUILayout) this.tertiaryView;

                assignableLayout.setVisibility(View.VISIBLE);

                // The panel is deselected before it is passed to updatePanelSelection, so that
                // call sees it as unselected.
                MonitorAssignableParts parts = assignableLayout.getSelectedPanel();
                parts.setSelected(false);
                assignableLayout.updatePanelSelection(parts);
                // GONE rather than INVISIBLE, so the two hidden layouts take no space.
                cameraControlMenuLayout.setVisibility(View.GONE);
                uiLayout.setVisibility(View.GONE);
                break;
        }
    }
}
