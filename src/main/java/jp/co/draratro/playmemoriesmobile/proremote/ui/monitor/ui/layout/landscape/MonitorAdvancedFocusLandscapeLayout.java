/*
 * The landscape form of the advanced-focus monitor screen. Nearly every control call (item values,
 * text, enabled state, focus modes, recording state) is forwarded to a
 * MonitorIrisFocusControlLayout that onFinishInflate finds and registers itself with as callbacks.
 * The layout also owns the HDMI/UVC record-settings views, the storage warning text, the menu
 * container and a record button container. That container is chosen by DeviceUtils.isTablet:
 * tablets use a wide container with a label, other devices a plain one. The optional views are
 * null-checked in each setter, but irisFocusControl and menuLayout are used without checks, so
 * onFinishInflate must have found them before those calls.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAdvancedFocusLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedModeChangeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorIrisFocusControlLayout;

import unnamed.ClickListener;
import unnamed.ConsumeTouchListener;
import unnamed.ControlItem;
import unnamed.DeviceUtils;
import unnamed.ImagerType;
import unnamed.LabelProvider;
import unnamed.LoggerFactory;
import unnamed.MonitorConstants;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ToggleListener;

public class MonitorAdvancedFocusLandscapeLayout extends MonitorAdvancedFocusLayout {
    public static final int defaultState = 0;

    static {
        int i = LoggerFactory.level;
        // Registers this class's name with LoggerFactory once, when the class is loaded.
        LoggerFactory.register(MonitorAdvancedFocusLandscapeLayout.class.getName());
    }

    /**
     * Assigned in onFinishInflate with no null check; setScreenScaling and the tablet branch of
     * onFinishInflate dereference it directly.
     */
    @Nullable
    public ConstraintLayout menuLayout;

    @Nullable
    public AlphaView hdmiUvcRecordBackground;

    @Nullable
    public LinearLayout hdmiUvcRecordSettingsView;

    @Nullable
    public AlphaImageViewLight hdmiUvcRecordIcon;

    @Nullable
    public AlphaImageViewLight hdmiUvcRecordLabelIcon;

    /**
     * On each device class only one of the two containers is looked up: recButtonContainer off
     * tablets and recButtonContainerWide on tablets. The other one stays null.
     */
    @Nullable
    public LinearLayout recButtonContainer;

    @Nullable
    public LinearLayout recButtonContainerWide;

    /**
     * Looked up only on tablets, where the alpha of this label shows the focus-assist state.
     */
    @Nullable
    public StrokedTextView recButtonLabel;

    /**
     * The target of most overrides. It is set in onFinishInflate and used without null checks.
     */
    @Nullable
    public MonitorIrisFocusControlLayout irisFocusControl;

    /**
     * Stored only to trigger a relayout when it changes; nothing in this class reads it otherwise.
     */
    public int recStatusStartX = 0;

    @Nullable
    public StrokedTextView storageWarningText;

    public MonitorAdvancedFocusLandscapeLayout(@NonNull Context context) {
        super(context);
    }

    public MonitorAdvancedFocusLandscapeLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MonitorAdvancedFocusLandscapeLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final LabelProvider createPanel(ControlItem controlItem, int i) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        return monitorIrisFocusControlLayout.getModeLayout(controlItem).createModeItem(i);
    }

    @Override
    public void setAfParamsVisibility(boolean visible) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setAfParamsVisibility(visible);
    }

    @Override
    public void setBarAssignButtonAvailability(boolean available) {
        // Only tablets react; on other devices recButtonContainerWide is never assigned and this
        // call does nothing.
        if (DeviceUtils.isTablet(getContext())) {
            LinearLayout linearLayout = this.recButtonContainerWide;
            if (linearLayout != null) {
                linearLayout.setVisibility(available ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void setControlVisibility(ImagerType imagerType) {
        if (imagerType != null) {
            MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
            monitorIrisFocusControlLayout.setControlViewVisibility(imagerType);
        }
    }

    @Override
    public void setFullMF(boolean enable) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setFullMF(enable);
    }

    @Override
    public void setHdmiUvcRecordModeEnabled(boolean enabled) {
        LinearLayout linearLayout = this.hdmiUvcRecordSettingsView;
        // Both the settings view and its background must exist, or neither one is changed.
        if (linearLayout != null && this.hdmiUvcRecordBackground != null) {
            linearLayout.setEnabled(enabled);
            this.hdmiUvcRecordBackground.setEnabled(enabled);
        }
    }

    @Override
    public void setHdmiUvcRecordModeIconAlpha(boolean isOpenRecordSettingMode) {
        if (this.hdmiUvcRecordSettingsView != null) {
            AlphaImageViewLight alphaImageViewLight = this.hdmiUvcRecordIcon;
            if (alphaImageViewLight != null) {
                AlphaImageViewLight alphaImageViewLight2 = this.hdmiUvcRecordLabelIcon;
                if (alphaImageViewLight2 != null) {
                    // The label icon is passed before the main icon to the inherited
                    // updateRecordModeIcons. The call is skipped unless the settings view and both
                    // icons are present.
                    updateRecordModeIcons(isOpenRecordSettingMode, alphaImageViewLight2, alphaImageViewLight);
                }
            }
        }
    }

    @Override
    public void setHdmiUvcRecordSettingsViewVisibility(boolean visible) {
        LinearLayout linearLayout = this.hdmiUvcRecordSettingsView;
        // The settings view and both icons are required; the background is optional and changes
        // only if it was found.
        if (linearLayout != null && this.hdmiUvcRecordIcon != null && this.hdmiUvcRecordLabelIcon != null) {
            int visibility;
            if (visible) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            linearLayout.setVisibility(visibility);
            this.hdmiUvcRecordIcon.setVisibility(visibility);
            this.hdmiUvcRecordLabelIcon.setVisibility(visibility);
            if (this.hdmiUvcRecordBackground != null) {
                this.hdmiUvcRecordBackground.setVisibility(visibility);
            }
        }
    }

    @Override
    public void setNdClearButtonListener(@Nullable View.OnClickListener onClickListener) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setNdClearButtonListener(onClickListener);
    }

    @Override
    public final void setRecordingState(boolean recording, boolean enabled) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setRecordingState(recording, enabled);
    }

    public void setRecStatusStartX(int i) {
        // Relayout is requested only on a real change, so repeating the same x costs nothing.
        if (i != recStatusStartX) {
            recStatusStartX = i;
            requestLayout();
        }
    }

    @Override
    public void setStorageWarningText(@Nullable String text) {
        StrokedTextView strokedTextView = this.storageWarningText;
        if (strokedTextView != null) {
            strokedTextView.setText(text);
        }
    }

    @Override
    public void setStorageWarningTextVisibility(boolean visible) {
        StrokedTextView strokedTextView = this.storageWarningText;
        if (strokedTextView != null) {
            strokedTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void setPreviewEnabled(boolean enabled) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setControlsEnabled(enabled);
    }

    @Override
    public final void setItemValue(ControlItem controlItem, int i) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setItemValue(controlItem, i);
    }

    @Override
    public final void setItemText(ControlItem controlItem, String text) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setItemText(controlItem, text);
    }

    @Override
    public final void setItemChecked(ControlItem controlItem, boolean checked) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setItemChecked(controlItem, checked);
    }

    @Override
    public final void setItemFlag(ControlItem controlItem, Boolean flag) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setItemFlag(controlItem, flag);
    }

    @Override
    public final void setStatusText(String text) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setStatusText(text);
    }

    @Override
    public final void setFocusControls(boolean z, boolean z2, boolean z3) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setFocusControls(z, z2, z3);
    }

    @Override
    public final void setFocusItems(ControlItem controlItem, List list, int i, ToggleListener toggleListener) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        MonitorButtonPositionAdjustedModeChangeLayout monitorButtonPositionAdjustedModeChangeLayout = monitorIrisFocusControlLayout.getModeLayout(controlItem);
        // Boolean.FALSE is passed through to setupModes. Button positions are recomputed after the
        // modes are replaced, because the new list can change their layout.
        monitorButtonPositionAdjustedModeChangeLayout.setupModes(list, i, controlItem, Boolean.FALSE, toggleListener);
        monitorButtonPositionAdjustedModeChangeLayout.adjustButtonPosition();
    }

    @Override
    public final void setFocusItemsEnabled(ControlItem controlItem, List list, boolean enabled) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setItemsEnabled(controlItem, list, enabled);
    }

    @Override
    public final void setScreenScaling(ScreenScalingStatus screenScalingStatus) {
        // 0 is View.VISIBLE and 8 is View.GONE; the menu is hidden only when the scaling status
        // asks to hide it.
        int visibility = 0;
        if (screenScalingStatus.isHideMenu()) {
            visibility = 8;
        }
        ConstraintLayout constraintLayout = this.menuLayout;
        constraintLayout.setVisibility(visibility);
    }

    @Override
    public final void setFocusAssistEnabled(boolean enabled) {
        // Enabling marks focus assist active on the iris control and disables the record button
        // container; disabling re-enables the record-lock button and the container. Off tablets
        // the method returns right after the container change, since recButtonLabel is never
        // looked up there.
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        if (enabled) {
            monitorIrisFocusControlLayout.setFocusAssistActive();
            if (!DeviceUtils.isTablet(getContext())) {
                LinearLayout linearLayout = this.recButtonContainer;
                if (linearLayout != null) {
                    linearLayout.setEnabled(false);
                    return;
                }
                return;
            }
            LinearLayout linearLayout2 = this.recButtonContainerWide;
            if (linearLayout2 != null) {
                linearLayout2.setEnabled(false);
            }
            // On tablets the label is dimmed to ALPHA_40 while focus assist is on and restored to
            // ALPHA_100 when it is off.
            StrokedTextView strokedTextView = this.recButtonLabel;
            if (strokedTextView != null) {
                strokedTextView.setAlpha(MonitorConstants.ALPHA_40);
            }
        } else {
            monitorIrisFocusControlLayout.setRecLockButtonEnabled(true);
            if (!DeviceUtils.isTablet(getContext())) {
                LinearLayout linearLayout3 = this.recButtonContainer;
                if (linearLayout3 != null) {
                    linearLayout3.setEnabled(true);
                    return;
                }
                return;
            }
            LinearLayout linearLayout4 = this.recButtonContainerWide;
            if (linearLayout4 != null) {
                linearLayout4.setEnabled(true);
            }
            StrokedTextView strokedTextView2 = this.recButtonLabel;
            if (strokedTextView2 != null) {
                strokedTextView2.setAlpha(MonitorConstants.ALPHA_100);
            }
        }
    }

    @Override
    public final void setMagnifyEnabled(boolean magnifyEnabled) {
        // The monitor-lock preference is read on each call and treated as false if it is unset.
        boolean monitorLocked = ((Boolean) PreferenceStore.shared.get(PreferenceKey.MONITOR_LOCK, Boolean.FALSE)).booleanValue();
        // The record button is disabled when magnify is on or the monitor is locked; this method
        // never re-enables it. For example, magnifyEnabled = false with the lock off leaves the
        // record button unchanged and enables the controls.
        if (magnifyEnabled || monitorLocked) {
            MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
            monitorIrisFocusControlLayout.setRecButtonEnabled(false);
        }
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout2 = this.irisFocusControl;
        // The controls are disabled while magnifyEnabled is set, whether or not the monitor is locked.
        monitorIrisFocusControlLayout2.setControlsEnabled(!magnifyEnabled);
    }

    @Override
    public final void setItemEnabled(ControlItem controlItem, boolean enabled) {
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = this.irisFocusControl;
        monitorIrisFocusControlLayout.setItemEnabled(controlItem, enabled);
    }

    @Override
    public final void setHelpVisible(boolean helpVisible) {
        // Both record-mode icons must be present for the help animation to run.
        AlphaImageViewLight alphaImageViewLight = this.hdmiUvcRecordIcon;
        if (alphaImageViewLight != null) {
            AlphaImageViewLight alphaImageViewLight2 = this.hdmiUvcRecordLabelIcon;
            if (alphaImageViewLight2 != null) {
                animateRecordModeIcons(helpVisible, alphaImageViewLight2, alphaImageViewLight);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        MonitorAdvancedFocusLandscapeLayout landscapeLayout = (MonitorAdvancedFocusLandscapeLayout) findViewById(2131297641);
        // The optional views are looked up here, and each one stays null if the inflated layout
        // lacks its id.
        this.menuLayout = (ConstraintLayout) findViewById(R.id.menu_container);
        this.storageWarningText = (StrokedTextView) findViewById(R.id.storage_warning_text);
        this.hdmiUvcRecordSettingsView = (LinearLayout) findViewById(R.id.hdmi_uvc_record_settings_view);
        this.hdmiUvcRecordIcon = (AlphaImageViewLight) findViewById(R.id.hdmi_uvc_record_icon);
        this.hdmiUvcRecordLabelIcon = (AlphaImageViewLight) findViewById(R.id.hdmi_uvc_record_label_icon);
        this.hdmiUvcRecordBackground = (AlphaView) findViewById(R.id.hdmi_uvc_record_background);

        // The tablet check picks which record container to find and wire. Each container gets its
        // own ClickListener variant with this layout as owner, and the fence publishes owner
        // before the listener is attached.
        if (DeviceUtils.isTablet(getContext())) {
            LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.recBtnContainerWide);
            this.recButtonContainerWide = linearLayout2;
            ClickListener wideClickListener = new ClickListener(1);
            wideClickListener.owner = this;
            VarHandle.storeStoreFence();
            linearLayout2.setOnClickListener(wideClickListener);
            this.recButtonLabel = (StrokedTextView) findViewById(R.id.recButtonLabel);
        } else {
            LinearLayout linearLayout3 = (LinearLayout) findViewById(R.id.recBtnContainer);
            this.recButtonContainer = linearLayout3;
            ClickListener clickListener = new ClickListener(0);
            clickListener.owner = this;
            VarHandle.storeStoreFence();
            linearLayout3.setOnClickListener(clickListener);
        }
        MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = (MonitorIrisFocusControlLayout) findViewById(R.id.monitor_focus_control_iris_wrapper);
        this.irisFocusControl = monitorIrisFocusControlLayout;
        // Registering this layout as callbacks lets the iris control report back to it. It must
        // happen before any forwarded call relies on that.
        monitorIrisFocusControlLayout.callbacks = this;
        // The settings view is optional, so its click listener is attached only when the view was
        // found.
        if (hdmiUvcRecordSettingsView != null) {
            ClickListener settingsClickListener = new ClickListener(2);
            settingsClickListener.owner = this;
            VarHandle.storeStoreFence();
            hdmiUvcRecordSettingsView.setOnClickListener(settingsClickListener);
        }
        // Touches are consumed on the menu container on tablets and on monitor_view_container
        // elsewhere. On tablets this dereferences menuLayout, so that id must be present.
        if (DeviceUtils.isTablet(getContext())) {
            this.menuLayout.setOnTouchListener(new ConsumeTouchListener(0));
        } else {
            View viewById = findViewById(R.id.monitor_view_container);
            viewById.setOnTouchListener(new ConsumeTouchListener(0));
        }
    }
    @Override
    public void setRecButtonState(boolean recording, boolean enabled, boolean blocked) {
        // Forwarded like the other record controls; irisFocusControl must already be set.
        irisFocusControl.setRecButtonState(recording, enabled, blocked);
    }

    @Override
    public void setRecLockChecked(boolean checked) {
        irisFocusControl.setRecLockChecked(checked);
    }
}
