package unnamed;

import android.widget.FrameLayout;
import android.widget.RadioButton;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

public final class AutoSnapshotViewHolder extends OverlayPopup {
    public AutoSnapshotMode mode;
    public ViewState extraRef;
    public LayoutBindings layoutBinding;
    public SynchronizedLazy presenter2;
    public String editValue;

    /**
     * The switch is on only when metadata goes below images and the app is not monitor-only, and
     * monitor-only also disables the switch. The title can be edited only while it is checked.
     */
    public final void bindData(AssistSettings assistSettings) {
        LayoutBindings layoutBindings = layoutBinding;
        assistSettings.getClass();
        AssistTypeSetting s = assistSettings.snapshot;
        // Example: metadata below and not monitor-only gives checked and enabled. Monitor-only
        // gives unchecked and disabled, whatever the metadata flag is.
        boolean checked = s.metadataBelowImages && !s.forMonitorOnly;
        editValue = s.title;
        mode = s.autoMode;
        ((AlphaSwitch) layoutBindings.valueView).setChecked(checked);
        ((AlphaSwitch) layoutBindings.valueView).setEnabled(!s.forMonitorOnly);
        ((AlsaceTitleValueView) layoutBindings.titleView).setEditableValue(editValue);
        ((AlsaceTitleValueView) layoutBindings.titleView).setEnabled(checked);
        AutoSnapshotMode autoSnapshotMode = mode;
        // Each mode checks exactly one radio button. An unmatched mode goes to reportUnhandledCase
        // and checks none, and a null mode throws NullPointerException at the switch.
        switch (autoSnapshotMode) {
            case START:
                ((RadioButton) layoutBindings.mainContainer).setChecked(true);
                break;
            case START_AND_STOP:
                ((RadioButton) layoutBindings.scrollPanel).setChecked(true);
                break;
            case STOP:
                ((RadioButton) layoutBindings.scrollView).setChecked(true);
                break;
            case OFF:
                ((RadioButton) layoutBindings.headerView).setChecked(true);
                break;
            default:
                ErrorHandler.reportUnhandledCase();
                break;
        }
        return;
    }

    public AutoSnapshotViewHolder(final FrameLayout frameLayout, final BaseDeviceFragment viewDataBinding, final int x, final int y) {
        super(frameLayout, viewDataBinding, x, y);
    }
}
