/*
 * Portrait camera control panel that binds its child views after inflation and sends each control
 * update to whichever of two child layouts owns that control: the big-six grid when
 * ControlButton.isBigSix() is true, otherwise the function list. Most setters repeat that branch,
 * and when the big-six part is not found they return without touching the function list. Selection
 * is shared between both layouts: getSelectedButton checks the big six first, and onResult
 * deselects, reports and reselects through stateHolder. Lock state comes either from
 * applyLockState arguments or from the MONITOR_LOCK preference, and it only disables controls
 * here. The view fields are set only in onFinishInflate, so every other method depends on
 * inflation having finished.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorBigSixLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFunctionListLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlParts;

import unnamed.CheckedChangeListener;
import unnamed.ControlButton;
import unnamed.ControlClickListener;
import unnamed.DeviceUtils;
import unnamed.MonitorCameraControlPortraitBinding;
import unnamed.MonitorConstants;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.FunctionClickCallback;
import unnamed.TagLogger;

public class MonitorCameraControlPortraitLayout extends MonitorCameraControlLayout implements FunctionClickCallback {

    static {
        TagLogger.forTag(MonitorCameraControlPortraitLayout.class.getName());
    }

    /**
     * The view fields stay null until onFinishInflate binds them, so calling any setter below
     * before inflation completes would throw a NullPointerException.
     */
    public AlphaImageViewLight recButton;

    public ConstraintLayout recButtonArea;

    public AlphaSwitch recLockSwitch;

    public StrokedTextView recLockText;

    public AlphaView recLockArea;

    public AlphaView hdmiUvcRecordModeArea;

    public LinearLayout hdmiUvcRecordModeButton;

    public AlphaImageViewLight hdmiUvcRecordSettingsIcon;

    public AlphaImageViewLight hdmiUvcRecordModeIcon;

    public FrameLayout clipsButton;

    public AlphaImageViewLight clipsIcon;

    public MonitorBigSixLayout bigSixLayout;

    public MonitorFunctionListLayout functionListLayout;

    public static final int DEFAULT_STATE = 0;

    public MonitorCameraControlPortraitLayout(Context context) {
        super(context);
    }

    public MonitorCameraControlPortraitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorCameraControlPortraitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        // The parent's inflation work runs first, and only then are the child views looked up
        // through the binding.
        super.onFinishInflate();

        MonitorCameraControlPortraitBinding bind = MonitorCameraControlPortraitBinding.bind(this);
        recButton = (AlphaImageViewLight) bind.recButton;
        recButtonArea = (ConstraintLayout) bind.recButtonArea;
        recLockSwitch = (AlphaSwitch) bind.recLockSwitch;
        recLockText = (StrokedTextView) bind.recLockText;
        recLockArea = (AlphaView) bind.recLockArea;
        hdmiUvcRecordModeArea = (AlphaView) bind.hdmiUvcRecordModeArea;
        hdmiUvcRecordModeButton = (LinearLayout) bind.hdmiUvcRecordModeButton;
        hdmiUvcRecordSettingsIcon = (AlphaImageViewLight) bind.hdmiUvcRecordSettingsIcon;
        hdmiUvcRecordModeIcon = (AlphaImageViewLight) bind.hdmiUvcRecordModeIcon;
        clipsButton = (FrameLayout) bind.clipsButton;
        clipsIcon = (AlphaImageViewLight) bind.clipsIcon;
        bigSixLayout = (MonitorBigSixLayout) bind.bigSixLayout;
        functionListLayout = (MonitorFunctionListLayout) bind.functionListLayout;

        // Each listener gets its own id and this layout, so taps on these views are passed back
        // here.
        recButton.setOnClickListener(new ControlClickListener(0, this));
        clipsButton.setOnClickListener(new ControlClickListener(1, this));
        hdmiUvcRecordModeButton.setOnClickListener(new ControlClickListener(2, this));

        recLockSwitch.setOnCheckedChangeListener(new CheckedChangeListener(4, this));

        // Both child layouts report to this layout as their FunctionClickCallback, so selections
        // from either side are handled in one place.
        functionListLayout.setCallback(this);
        bigSixLayout.setCallback(this);

        // Starts at the high alpha to match the enabled look that setRecLockButtonEnabled(true)
        // gives.
        recLockText.setAlpha(MonitorConstants.scaleHigh);

        // On devices that DeviceUtils flags, the record button swaps to another drawable.
        if (DeviceUtils.useAlternateRecIcon(getContext())) {
            recButton.setImageResource(2131231527);
        }
    }

    @Override
    public void setSettingState(String str, boolean z, boolean z2) {
        // Handles only the SHUTTER control. The second argument to setValueIconLayout is true for
        // the big-six part and false for the list part, so the same state is drawn in each
        // layout's own style.
        if (ControlButton.SHUTTER.isBigSix()) {
            MonitorCameraControlParts c = bigSixLayout.findButtonByFunction(ControlButton.SHUTTER);
            if (c != null) {
                c.setValueText(str);
                c.setAutoIconVisible(z);
                c.setValueIconLayout(z2, true);
                return;
            }
            return;
        }
        MonitorCameraControlParts c2 = functionListLayout.findCameraControlParts(ControlButton.SHUTTER);
        if (c2 != null) {
            c2.setValueText(str);
            c2.setAutoIconVisible(z);
            c2.setValueIconLayout(z2, false);
        }
    }

    @Override
    public void setSettingItemState(String str, boolean z, boolean z2) {
        // Handles only the ND control, whether it sits in the big six or in the function list.
        if (ControlButton.ND.isBigSix()) {
            MonitorCameraControlParts c = bigSixLayout.findButtonByFunction(ControlButton.ND);
            if (c != null) {
                c.setValueText(str);
                c.setAutoIconVisible(z);
                c.setIconVisibleBlink(z2, false);
                return;
            }
            return;
        }
        MonitorCameraControlParts c2 = functionListLayout.findCameraControlParts(ControlButton.ND);
        if (c2 != null) {
            c2.setValueText(str);
            c2.setAutoIconVisible(z);
            c2.setIconVisibleBlink(z2, false);
        }
    }

    @Override
    public void updateSettingItem(String str, String str2, boolean z, boolean z2, boolean z3, boolean z4) {
        // Handles only the GAIN control. In the big six the info text is shown only when str2 is
        // non-null and non-empty, so both null and "" hide it. In the function list the whole
        // update is passed through unchanged.
        if (ControlButton.GAIN.isBigSix()) {
            MonitorCameraControlParts c = bigSixLayout.findButtonByFunction(ControlButton.GAIN);
            if (c != null) {
                c.setValueText(str);
                c.setInfoText(!(str2 == null || str2.length() == 0), str2);
                c.setAutoIconVisible(z);
                c.setIconVisibleBlink(z2, z3);
                c.setValueSandwichLineVisible(z4);
                return;
            }
            return;
        }
        functionListLayout.updateSettingItem(str, str2, z, z2, z3, z4);
    }

    @Override
    public void clearSelection() {
        functionListLayout.clearSelection();
        for (MonitorCameraControlParts parts : bigSixLayout.getButtons()) {
            parts.setSelected(false);
        }
    }

    @Override
    public void setRecLockState(boolean z, boolean z2) {
        // The two flags are passed straight to the function list's updateEvState; the big six is
        // not touched.
        functionListLayout.updateEvState(z, z2);
    }

    @Override
    public void setControlValueText(ControlButton controlButton, String str, String str2, boolean z) {
        // Switches the big-six part to text mode by showing the value text and hiding the value
        // image. This is the opposite of setControlValue.
        if (controlButton.isBigSix()) {
            MonitorCameraControlParts c = bigSixLayout.findButtonByFunction(controlButton);
            if (c != null) {
                c.setValueTextVisible(true);
                c.setValueImageVisible(false);
                c.setValueText(str);
                // str2 must not be null because its length is read. The info text is hidden when
                // str2 is empty, or when the control is WB and z is true. For example, WB with z
                // true and non-empty str2 hides it, while any other control with the same input
                // shows it.
                c.setInfoText(str2.length() > 0 && !(z && (controlButton == ControlButton.WB)), str2);
                c.setAutoIconVisible(z);
                return;
            }
            return;
        }
        functionListLayout.showValueText(controlButton, str, str2, z);
    }

    @Override
    public boolean isButtonAvailable(ControlButton controlButton) {
        // True only when the given button is the one currently selected in the layout that owns
        // it, so a button selected in the other layout never counts.
        return controlButton.isBigSix()
                ? bigSixLayout.getSelectedButton() == controlButton
                : functionListLayout.getSelectedButton() == controlButton;
    }

    @Override
    public boolean isMenuOpen() {
        // Returns true only when the function list has nothing selected and no big-six part has
        // active set. If any selection or active part exists on either side, it returns false.
        if (functionListLayout.isNothingSelected()) {
            MonitorCameraControlParts found = null;
            for (MonitorCameraControlParts parts : bigSixLayout.getButtons()) {
                if (parts.active) {
                    found = parts;
                    break;
                }
            }
            return found == null;
        }
        return false;
    }

    @Override
    public void applyLockState(boolean z, boolean z2, boolean z3) {
        // Controls count as locked when z is true or z2 is false. For example, z=false and z2=true
        // is the only combination that leaves the function list unlocked.
        functionListLayout.setLocked(z || !z2);
        // This step only ever turns big-six buttons off. An unlocked state does not re-enable them
        // here.
        if (z || !z2) {
            for (MonitorCameraControlParts parts : bigSixLayout.getButtons()) {
                parts.setEnabled(false);
            }
        }
        if (z || !z2) {
            setRecButtonEnabled(false);
        }
        // The rec-lock switch is enabled exactly when the panel is not locked. The clips button
        // instead depends on z and z3, so it ignores z2.
        setRecLockButtonEnabled(!z && z2);
        setClipsButtonEnabled(!z && !z3);
    }

    @Override
    public void updateRecLock(boolean z) {
        // Reads the same MONITOR_LOCK preference that setButtonEnabled checks, defaulting to false
        // when it is unset.
        boolean monitorLocked = (Boolean) PreferenceStore.instance.get(PreferenceKey.MONITOR_LOCK, Boolean.FALSE);
        if (z || monitorLocked) {
            setRecButtonEnabled(false);
        }
        // The switch is set to z even when the record button is left unchanged.
        setAssignVisible(z);
    }

    @Override
    public void setBigSixLayoutVisibility(boolean z) {
        // INVISIBLE keeps the grid's space in the layout. The function list below uses GONE, which
        // gives its space up.
        bigSixLayout.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setFunctionListLayoutVisibility(boolean z) {
        functionListLayout.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecButtonAreaVisibility(boolean z) {
        recButtonArea.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHdmiUvcRecordModeIconAlpha(boolean z) {
        setHdmiUvcIconAlphas(z, hdmiUvcRecordModeIcon, hdmiUvcRecordSettingsIcon);
    }

    @Override
    public void setHdmiUvcRecordSettingsViewVisibility(boolean z) {
        // All four record-mode views share one visibility, so they always appear and disappear
        // together.
        int i;
        if (z) {
            i = View.VISIBLE;
        } else {
            i = View.GONE;
        }
        hdmiUvcRecordModeButton.setVisibility(i);
        hdmiUvcRecordSettingsIcon.setVisibility(i);
        hdmiUvcRecordModeIcon.setVisibility(i);
        hdmiUvcRecordModeArea.setVisibility(i);
    }

    @Override
    public ControlButton getSelectedButton() {
        // When both layouts report a selection, the big-six selection wins. Null is returned only
        // when neither layout has one.
        return bigSixLayout.getSelectedButton() != null ? bigSixLayout.getSelectedButton() :
                functionListLayout.getSelectedButton() != null ? functionListLayout.getSelectedButton() : null;
    }

    @Override
    public void setControlStatus(ControlButton controlButton, String str, boolean z) {
        // Updates only the value text and auto icon. Unlike setControlValueText, it does not
        // switch the part between text and image mode.
        if (controlButton.isBigSix()) {
            MonitorCameraControlParts c = bigSixLayout.findButtonByFunction(controlButton);
            if (c != null) {
                c.setValueText(str);
                c.setAutoIconVisible(z);
                return;
            }
            return;
        }

        MonitorCameraControlParts c2 = functionListLayout.findCameraControlParts(controlButton);
        if (c2 != null) {
            c2.setValueText(str);
            c2.setAutoIconVisible(z);
        }
    }

    @Override
    public void setSettingsVisible(boolean isLocked) {
        animateRecordModeViews(isLocked, hdmiUvcRecordModeIcon, hdmiUvcRecordSettingsIcon);
    }

    @Override
    public void setAssignVisible(boolean isLocked) {
        recLockSwitch.setChecked(isLocked);
    }

    @Override
    public void setAvailableAssign(Boolean isActive) {
        // Map.of rejects null values, so isActive must be non-null or this throws a
        // NullPointerException.
        Map<ControlButton, Boolean> hashMap = Map.of(ControlButton.ASSIGN, isActive);
        functionListLayout.setAvailableFunction(hashMap);
    }

    @Override
    public void setAvailablePlayback(Boolean bool) {
        // As with setAvailableAssign, bool must be non-null for Map.of.
        Map<ControlButton, Boolean> map = Map.of(ControlButton.PLAYBACK, bool);
        functionListLayout.setAvailableFunction(map);
    }

    /**
     * Each of the first sixteen buttons is offered to exactly one layout: the one that owns it
     * gets its real availability and the other gets false. So no button can be active in both the
     * big six and the function list at once.
     */
    @Override
    public void setAvailableFunction(Map<ControlButton, Boolean> map) {
        // hashMap goes to the function list and hashMap2 to the big six. For example, a big-six
        // control reported available ends up false in hashMap and true in hashMap2.
        HashMap<ControlButton, Boolean> hashMap = new HashMap<>();
        HashMap<ControlButton, Boolean> hashMap2 = new HashMap<>();

        for (ControlButton controlButton : ControlButton.values()) {
            // Only the first sixteen buttons are split between the two layouts
            if (controlButton.ordinal() > 15) {
                continue;
            }
            // isFunctionAvailable decides from the incoming map. Controls missing from that map
            // still get an entry in both outgoing maps.
            boolean contains = MonitorCameraControlLayout.isFunctionAvailable(controlButton, map);
            if (controlButton.isBigSix()) {
                hashMap.put(controlButton, false);
                hashMap2.put(controlButton, contains);
            } else {
                hashMap.put(controlButton, contains);
                hashMap2.put(controlButton, false);
            }
        }
        functionListLayout.setAvailableFunction(hashMap);
        bigSixLayout.setAvailableFunction(hashMap2);
    }

    @Override
    public void setClipsAvailable(boolean z) {
        // 0 and 8 are View.VISIBLE and View.GONE.
        clipsButton.setVisibility(z ? 0 : 8);
    }

    @Override
    public void setClipsButtonEnabled(boolean z) {
        clipsIcon.setEnabled(z);
        clipsButton.setEnabled(z);
    }

    @Override
    public void setHdmiUvcRecordModeEnabled(boolean z) {
        hdmiUvcRecordModeButton.setEnabled(z);
        hdmiUvcRecordModeArea.setEnabled(z);
    }

    @Override
    public void setRecLockButtonEnabled(boolean z) {
        // The text alpha is switched along with the enabled flag, so the label also looks dimmed
        // when the switch cannot be used.
        recLockSwitch.setEnabled(z);
        recLockText.setEnabled(z);
        recLockText.setAlpha(z ? MonitorConstants.scaleHigh : MonitorConstants.scaleLow);
        recLockArea.setEnabled(z);
    }

    @Override
    public void setRecButtonEnabled(boolean z) {
        recButton.setEnabled(z);
    }

    @Override
    public void setRecButtonSelected(boolean z) {
        recButton.setSelected(z);
    }

    /**
     * Acts as a toggle. The previous selection is always deselected and reported first. Tapping
     * the button that is already selected stops there, so it ends up deselected. Any other button
     * is then selected and reported.
     */
    @Override
    public void onResult(ControlButton controlButton) {
        // The lookup happens before any change, so it sees the old selection, big six first.
        ControlButton selectedButton = getSelectedButton();
        if (selectedButton != null) {
            setButtonSelected(selectedButton, false);

            // Availability is checked after the deselection, so it reflects the owning layout's
            // state once the button is no longer selected.
            boolean buttonAvailable = isButtonAvailable(selectedButton);
            stateHolder.onSelectionChanged(selectedButton, buttonAvailable);

            if (selectedButton == controlButton) {
                return;
            }
        }

        setButtonSelected(controlButton, true);
        boolean buttonAvailable = isButtonAvailable(controlButton);
        stateHolder.onSelectionChanged(controlButton, buttonAvailable);
    }

    @Override
    public void setButtonSelected(ControlButton controlButton, boolean z) {
        if (controlButton.isBigSix()) {
            MonitorCameraControlParts c = null;
            // Finds the big-six part by comparing its view tag by identity with the enum constant.
            // If no part carries that tag, nothing happens.
            for (MonitorCameraControlParts parts : bigSixLayout.getButtons()) {
                if (parts.getTag() == controlButton) {
                    c = parts;
                    break;
                }
            }
            if (c != null) {
                c.setSelected(z);
            }
            return;
        }

        functionListLayout.setButtonSelected(controlButton, z);
    }

    @Override
    public void setButtonEnabled(ControlButton controlButton, boolean z) {
        // A set MONITOR_LOCK preference overrides the request, so while the monitor is locked this
        // method can only disable buttons.
        if (PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)) {
            z = false;
        }

        if (controlButton.isBigSix()) {
            MonitorCameraControlParts c = null;
            for (MonitorCameraControlParts parts : bigSixLayout.getButtons()) {
                if (parts.getTag() == controlButton) {
                    c = parts;
                    break;
                }
            }
            if (c != null) {
                c.setEnabled(z);
            }
            return;
        }

        functionListLayout.setButtonEnabled(controlButton, z);
    }

    @Override
    public void setControlImage(int res) {
        // Looks up EV only in the function list. If EV is not found there, the image is not
        // applied anywhere.
        MonitorCameraControlParts c = functionListLayout.findCameraControlParts(ControlButton.EV);
        if (c != null) {
            c.setImage(res);
        }
    }

    @Override
    public void setControlLabel(String str) {
        // Sets the GAIN control's label text, which is separate from the value text set by
        // updateSettingItem.
        if (ControlButton.GAIN.isBigSix()) {
            MonitorCameraControlParts c = bigSixLayout.findButtonByFunction(ControlButton.GAIN);
            if (c != null) {
                c.setText(str);
                return;
            }
            return;
        }

        MonitorCameraControlParts c2 = functionListLayout.findCameraControlParts(ControlButton.GAIN);
        if (c2 != null) {
            c2.setText(str);
        }
    }

    @Override
    public void setControlValue(ControlButton controlButton, int i, String str, boolean z) {
        // Switches the big-six part to image mode with resource i and resizes the image for this
        // control. This is the opposite of setControlValueText.
        if (controlButton.isBigSix()) {
            MonitorCameraControlParts c = bigSixLayout.findButtonByFunction(controlButton);
            if (c != null) {
                c.setValueTextVisible(false);
                c.setValueImageVisible(true);
                c.setValueImage(i);
                c.updateValueImageSize(controlButton, true);
                // str must not be null. The info rule matches setControlValueText: it is hidden
                // when str is empty, or when the control is WB and z is true.
                c.setInfoText(str.length() > 0 && (!z || controlButton != ControlButton.WB), str);
                c.setAutoIconVisible(z);
            }
            return;
        }

        functionListLayout.showValueImage(controlButton, i, str, z);
    }
}
