/*
 * Portrait variant of the advanced focus monitor layout. After inflation it finds its child views,
 * attaches three click listeners that point back to this layout, and gives the iris/focus control
 * a reference to this layout. Most setters pass straight through to irisFocusControl, so that
 * child must be found in onFinishInflate before any of them run, or they throw a
 * NullPointerException. This layout manages the HDMI/UVC record row and the settings panel
 * directly, and on tablets also the bar setting button and the status text. Calls for screen
 * scaling and storage warnings are accepted but do nothing.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

import unnamed.ControlItem;
import unnamed.ImagerType;
import unnamed.DeviceUtils;
import unnamed.LoggerFactory;
import unnamed.MonitorConstants;
import unnamed.LabelProvider;
import unnamed.PortraitClickListener;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ToggleListener;

public class MonitorAdvancedFocusPortraitLayout extends MonitorAdvancedFocusLayout {

    public static final int NONE = 0;

    static {
        int level = LoggerFactory.level;
        LoggerFactory.getLogger(MonitorAdvancedFocusPortraitLayout.class.getName());
    }

    /**
     * Optional in the inflated layout: every use checks it for null, and its enabled state and
     * visibility are changed here only on tablets.
     */
    public LinearLayout barSettingButton;

    /**
     * Only dimmed or restored here, and only on tablets; the status text content goes through
     * irisFocusControl instead.
     */
    public StrokedTextView statusText;

    /**
     * Looked up by the settingButton id and disabled while focus assist is on.
     */
    public LinearLayout settingsPanel;

    public LinearLayout hdmiUvcRecordView;

    public AlphaImageViewLight hdmiIconSecondary;

    public AlphaImageViewLight hdmiIcon;

    public AlphaView hdmiUvcRecordButton;

    /**
     * Target of most setters below; at the end of onFinishInflate it receives this layout as its
     * parentLayout.
     */
    public MonitorIrisFocusControlLayout irisFocusControl;

    public MonitorAdvancedFocusPortraitLayout(final Context context) {
        super(context);
    }

    public MonitorAdvancedFocusPortraitLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorAdvancedFocusPortraitLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        irisFocusControl = (MonitorIrisFocusControlLayout)this.findViewById(R.id.monitorIrisFocusControl);
        MonitorAdvancedFocusPortraitLayout bottomAlignLayout = (MonitorAdvancedFocusPortraitLayout)this.findViewById(R.id.bottomAlignLayout);

        settingsPanel = (LinearLayout)this.findViewById(R.id.settingButton);
        barSettingButton = this.findViewById(R.id.barSettingButton);
        statusText = this.findViewById(R.id.monitorStatus);

        hdmiUvcRecordView = (LinearLayout)this.findViewById(R.id.monitorHdmiUvcRecordView);
        hdmiIconSecondary = this.findViewById(R.id.monitorHdmiIconSecondary);
        hdmiIcon = this.findViewById(R.id.monitorHdmiIcon);
        hdmiUvcRecordButton = this.findViewById(R.id.monitorHdmiUvcRecordButton);

        // The listener dispatches on its index: 0 settings, 1 HDMI/UVC record mode, 2 bar assign settings
        PortraitClickListener settingsListener = new PortraitClickListener(0);
        settingsListener.parent = this;
        // The fence keeps the parent write ordered before setOnClickListener publishes the
        // listener, so any thread that sees the listener also sees its parent set; each listener
        // below follows the same pattern.
        VarHandle.storeStoreFence();
        settingsPanel.setOnClickListener(settingsListener);

        PortraitClickListener hdmiUvcRecordListener = new PortraitClickListener(1);
        hdmiUvcRecordListener.parent = this;
        VarHandle.storeStoreFence();
        hdmiUvcRecordView.setOnClickListener(hdmiUvcRecordListener);

        // The bar setting button may be missing from the layout, so its listener is attached only
        // when the view exists.
        if (barSettingButton != null) {
            PortraitClickListener barSettingListener = new PortraitClickListener(2);
            barSettingListener.parent = this;
            VarHandle.storeStoreFence();
            barSettingButton.setOnClickListener(barSettingListener);
        }

        if (!DeviceUtils.isTablet(getContext())) {
            ScrollView iris = (ScrollView) this.findViewById(R.id.controlPanel);
        }

        // Back-reference set after every listener is attached; the iris/focus control keeps it as
        // parentLayout.
        irisFocusControl.parentLayout = MonitorAdvancedFocusPortraitLayout.this;
    }

    @Override
    public void setHdmiUvcRecordSettingsViewVisibility(boolean visible) {
        // Hidden views use GONE rather than INVISIBLE, so the row and its three parts give up
        // their space in the layout.
        int v = visible ? View.VISIBLE : View.GONE;
        hdmiUvcRecordView.setVisibility(v);
        hdmiIconSecondary.setVisibility(v);
        hdmiIcon.setVisibility(v);
        hdmiUvcRecordButton.setVisibility(v);
    }

    @Override
    public void setHdmiUvcRecordModeIconAlpha(boolean enable) {
        // The alpha logic lives in updateRecordModeIcons in the parent class and is applied to the
        // primary and secondary HDMI icons.
        updateRecordModeIcons(enable, this.hdmiIcon, this.hdmiIconSecondary);
    }

    @Override
    public void setHdmiUvcRecordModeEnabled(boolean enable) {
        // Both the row and its button are toggled, so the row's click listener and the button
        // always share one enabled state.
        hdmiUvcRecordView.setEnabled(enable);
        hdmiUvcRecordButton.setEnabled(enable);
    }

    @Override
    public final void setFocusAssistEnabled(boolean enable) {
        // Turning focus assist on disables the settings buttons through irisFocusControl and
        // disables the settings panel. Turning it off re-enables the bar setting and rec lock
        // buttons one by one, plus the settings panel. On tablets the optional bar setting button
        // is toggled as well, and the status text switches between ALPHA_40 and ALPHA_100.
        if (enable) {
            irisFocusControl.disableSettingButtons();

            if (DeviceUtils.isTablet(getContext())) {
                if (barSettingButton != null) {
                    barSettingButton.setEnabled(false);
                }
                if (statusText != null) {
                    statusText.setAlpha(MonitorConstants.ALPHA_40);
                }
            }
            settingsPanel.setEnabled(false);
        } else {
            if (DeviceUtils.isTablet(getContext())) {
                if (barSettingButton != null) {
                    barSettingButton.setEnabled(true);
                }
                if (statusText != null) {
                    statusText.setAlpha(MonitorConstants.ALPHA_100);
                }
            }
            irisFocusControl.setBarSettingButtonEnabled(true);
            irisFocusControl.setRecLockButtonEnabled(true);
            settingsPanel.setEnabled(true);
        }
    }

    @Override
    public final void setMagnifyEnabled(final boolean enable) {
        boolean isMagnifyEnable = enable;
        // Monitor lock is read from preferences on every call, and a missing entry counts as
        // unlocked.
        boolean isMonitorLock = (Boolean)PreferenceStore.instance.get(PreferenceKey.MONITOR_LOCK, false);

        // The rec button is only ever disabled here, never re-enabled. For example, magnify off
        // with monitor lock on still disables it, while the other controls are enabled below.
        if (isMagnifyEnable || isMonitorLock) {
            irisFocusControl.setRecButtonEnabled(false);
        }

        irisFocusControl.updateControlsEnabled(!isMagnifyEnable);
    }

    /**
     * Screen scaling has no effect on this layout.
     */
    @Override
    public final void setScreenScaling(ScreenScalingStatus status) {
    }

    @Override
    public final void setStatusText(String text) {
        irisFocusControl.setStatusText(text);
    }

    @Override
    public void setControlVisibility(ImagerType imagerType) {
        // A null imager type leaves the control visibility as it was.
        if (imagerType != null) {
            irisFocusControl.setControlViewVisibility(imagerType);
        }
    }

    @Override
    public final void setHelpVisible(boolean helpVisible) {
        // Help visibility only drives the parent class's record mode icon animation on the two
        // HDMI icons.
        animateRecordModeIcons(helpVisible, hdmiIcon, hdmiIconSecondary);
    }

    @Override
    public void setBarAssignButtonAvailability(boolean availability) {
        // Tablets also show or hide their own bar setting button; on every device the iris/focus
        // control's button follows availability.
        if (DeviceUtils.isTablet(getContext())) {
            if (barSettingButton != null) {
                barSettingButton.setVisibility(availability ? View.VISIBLE : View.GONE);
            }
        }

        irisFocusControl.setBarSettingsButtonVisibility(availability);
    }

    @Override
    public void setFullMF(boolean enable) {
        irisFocusControl.setFullMF(enable);
    }

    @Override
    public final void setFocusControls(boolean afControlVisible, boolean afToggleEnabled, boolean afChecked) {
        irisFocusControl.setFocusControls(afControlVisible, afToggleEnabled, afChecked);
    }

    @Override
    public void setStorageWarningText(String text) {
    }

    @Override
    public void setStorageWarningTextVisibility(boolean isVisible) {
    }

    @Override
    public void setAfParamsVisibility(boolean visible) {
        irisFocusControl.setAfParamsVisibility(visible);
    }

    @Override
    public void setNdClearButtonListener(View.OnClickListener listener) {
        irisFocusControl.setNdClearButtonListener(listener);
    }

    @Override
    public final void setItemFlag(ControlItem controlItem, Boolean flag) {
        irisFocusControl.setItemState(controlItem, flag);
    }

    @Override
    public final void setRecordingState(boolean enable, boolean isPlaying) {
        irisFocusControl.setRecordingState(enable, isPlaying);
    }

    @Override
    public final void setPreviewEnabled(boolean enable) {
        // Uses the same updateControlsEnabled call as setMagnifyEnabled, so whichever of the two
        // runs last decides whether the controls are enabled.
        irisFocusControl.updateControlsEnabled(enable);
    }

    @Override
    public final LabelProvider createPanel(ControlItem controlItem, int selectedIndex) {
        // Returns the item built by the mode layout for this control item; selectedIndex is passed
        // through unchanged.
        return irisFocusControl.getModeLayout(controlItem).createModeItem(selectedIndex);
    }

    @Override
    public final void setItemValue(ControlItem controlItem, int valueText) {
        irisFocusControl.setItemValue(controlItem, valueText);
    }

    @Override
    public final void setItemText(ControlItem controlItem, String valueText) {
        irisFocusControl.setItemText(controlItem, valueText);
    }

    @Override
    public final void setItemChecked(ControlItem controlItem, boolean checked) {
        irisFocusControl.setItemChecked(controlItem, checked);
    }

    @Override
    public final void setItemEnabled(ControlItem controlItem, boolean enabled) {
        irisFocusControl.setItemEnabled(controlItem, enabled);
    }

    @Override
    public final void setFocusItemsEnabled(ControlItem controlItem, List list, boolean enabled) {
        irisFocusControl.setFocusItemsEnabled(controlItem, list, enabled);
    }

    @Override
    public final void setFocusItems(ControlItem controlItem, List list, int selectedIndex, ToggleListener listener) {
        // Modes are set up first and the button positions adjusted afterwards, so the adjustment
        // works on the freshly set up mode buttons.
        MonitorButtonPositionAdjustedModeChangeLayout modeChangeLayout = irisFocusControl.getModeChangeLayout(controlItem);
        modeChangeLayout.setupModes(list, selectedIndex, controlItem, Boolean.TRUE, listener);
        modeChangeLayout.adjustButtonPosition();
    }

    @Override
    public void setRecButtonState(boolean recording, boolean enabled, boolean blocked) {
        irisFocusControl.setRecButtonState(recording, enabled, blocked);
    }

    @Override
    public void setRecLockChecked(boolean checked) {
        irisFocusControl.setRecLockChecked(checked);
    }
}
