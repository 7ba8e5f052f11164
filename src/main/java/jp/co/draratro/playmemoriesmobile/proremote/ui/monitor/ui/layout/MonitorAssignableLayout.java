/*
 * Base for the panel of assignable buttons. Each button carries an AssignableLayoutTag.
 * togglePanel keeps at most one button selected and reports every selection change to
 * panelListener, which is a no-op until it is replaced. Subclasses build the buttons and say which
 * one is active by overriding getSelectedPanel.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAssignableParts;

import unnamed.AssignableLayoutTag;
import unnamed.ButtonAssignment;
import unnamed.Logger;
import unnamed.LoggerFactory;
import unnamed.NoOpDeviceCallbacks;
import unnamed.AssignablePanel;
import unnamed.PanelStateListener;

public abstract class MonitorAssignableLayout extends ConstraintLayout {

    public static final Logger logger = LoggerFactory.getLogger(MonitorAssignableLayout.class.getName());

    public PanelStateListener panelListener = new NoOpDeviceCallbacks(6);

    public boolean panelChanged = false;

    public MonitorAssignableLayout(Context context) {
        super(context);
    }

    public MonitorAssignableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorAssignableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static int getPanelId(Object tag) {
        // Returns -1 for a null tag. A tag that isn't an AssignableLayoutTag throws
        // ClassCastException.
        return tag != null ? ((AssignableLayoutTag)tag).index : -1;
    }

    public abstract void setState(boolean anyButtonConfigurable, AssignablePanel selectedMode);

    public final void updatePanelSelection(MonitorAssignableParts button) {
        AssignableLayoutTag tag = (AssignableLayoutTag)button.getTag();
        // Reports the button's assignKind with its current selected state, so call it after
        // changing the state.
        panelListener.onVisibilityChange(
                tag.assignKind,
                button.isSelected());
    }

    /** The lock state under the name the landscape monitor layout calls it by. */
    public final void updatePanelSelection(boolean locked, AssignablePanel selectedMode) {
        setState(locked, selectedMode);
    }

    public abstract ButtonAssignment getSelectedPanelKind();

    public final void togglePanel(MonitorAssignableParts button) {
        // 排他制御 用の為、同時に2つのPanelが選択されないようにする
        final MonitorAssignableParts currentlyActiveButton = getSelectedPanel();

        if (currentlyActiveButton != null) {
            currentlyActiveButton.setSelected(false);
            updatePanelSelection(currentlyActiveButton);
            // Tapping the active button again only closes it. A different button falls through and
            // is opened, so two buttons are never both selected.
            if (currentlyActiveButton.getTag().equals(button.getTag())) {
                return;
            }
        }

        button.setSelected(!button.isSelected());
        updatePanelSelection(button);
    }

    public abstract void setDisableInvalidButton(int assignableUtilityButtonIds);

    public abstract void clearPanelSelection();

    public void resetPanels() {
        clearPanelSelection();
    }

    public MonitorAssignableParts getSelectedPanel() {
        return null;
    }

    public abstract void setPanel(AssignablePanel panelInfo);

    public abstract void setStorageWarningText(String recordWarning);

    public abstract void setStorageWarningTextVisibility(boolean visible);
}
