/*
 * Binds a portrait monitor panel for focus, iris and ND camera controls and forwards state updates
 * from its superclass contract onto the inflated views. onFinishInflate looks up every child
 * through the generated binding, tags each control button and switch with its ControlItem, and
 * collects them into two lists. The setters then find views through those lists by tag. Tablets
 * swap the AF parameter buttons for two sliders and use a different ND clear button.
 * setControlViewVisibility records the active imager type, which later AF-visibility calls depend
 * on, and the monitor-lock preference can force items disabled regardless of the requested state.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote2.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedModeChangeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorIrisFocusControlLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorTextPositionAdjustedTextLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSwitch;

import unnamed.ImagerType;
import unnamed.LayoutBinder;
import unnamed.DeviceUtils;
import unnamed.MonitorControlPartsBinding;
import unnamed.SliderBinding;
import unnamed.PreferenceKey;
import androidx.core.content.ContextCompat;
import unnamed.ImageButtonLayout;
import unnamed.ControlItem;
import unnamed.PreferenceStore;
import unnamed.ResourceHolder;
import unnamed.MonitorPanelBinding;
import unnamed.IrisFocusControlPortraitBinding;
import unnamed.MonitorConstants;
import unnamed.AnimationType;

public class MonitorIrisFocusControlPortraitLayout extends MonitorIrisFocusControlLayout {

    /**
     * Parent of the focus-side items; updateVisibility shows or hides it together with the focus
     * area button.
     */
    public FrameLayout itemsContainer;
    public MonitorCameraControlItemButton focusAreaButton;
    public MonitorCameraControlItemButton faceEyeAFButton;
    public MonitorCameraControlSwitch afAssistSwitch;
    public MonitorCameraControlItemButton transitionSpeedButton;
    public MonitorCameraControlItemButton subjShiftSensButton;
    public MonitorButtonPositionAdjustedModeChangeLayout focusModeLayout;
    public MonitorTextPositionAdjustedTextLayout manualFocusLayout;
    public MonitorButtonPositionAdjustedModeChangeLayout irisModeLayout;
    public MonitorCameraControlSwitch irisBarSwitch;
    public MonitorButtonPositionAdjustedModeChangeLayout ndModeLayout;
    public MonitorCameraControlSwitch ndBarSwitch;
    public AlphaImageViewLight recButton;
    public AlphaSwitch recLockSwitch;
    public StrokedTextView recLockText;
    public AlphaView recLockArea;
    public LinearLayout barSettingsButton;
    public StrokedTextView barSettingsText;
    /**
     * Assigned only on tablets and null otherwise, which is why every use is null-checked; it
     * drives AF_TRANSITION_SPEED.
     */
    public MonitorAutoFocusSlider primarySlider;
    /**
     * Tablet-only slider for AF_SUBJ_SHIFT_SENS, null on phones.
     */
    public MonitorAutoFocusSlider secondarySlider;
    public MonitorButtonPositionAdjustedModeChangeLayout ndModeSubLayout;
    /**
     * Declared as the common ImageButtonLayout type so it can hold either the tablet
     * position-adjusted layout or the phone image button layout; both branches of onFinishInflate
     * assign it, so later calls use it without a null check.
     */
    public ImageButtonLayout ndClearButton;
    /**
     * Built in onFinishInflate, so it is null until inflation finishes; the tag lookups and the
     * visibility and disable loops all iterate it.
     */
    public List<MonitorCameraControlItemButton> itemButtons;
    public List<MonitorCameraControlSwitch> switches;

    public MonitorIrisFocusControlPortraitLayout(Context context) {
        super(context);
    }

    public MonitorIrisFocusControlPortraitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorIrisFocusControlPortraitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Every view field is filled here, so no setter may run before inflation completes. The
        // nested bindings expose their inner view through primary, first or root, and each is cast
        // to the concrete control type.
        IrisFocusControlPortraitBinding binding = IrisFocusControlPortraitBinding.bind(this);
        recButton = (AlphaImageViewLight) binding.recButton;
        recLockSwitch = (AlphaSwitch) binding.recLockSwitch;
        recLockText = (StrokedTextView) binding.recLockText;
        recLockArea = (AlphaView) binding.recLockArea;
        barSettingsButton = (LinearLayout) binding.barSettingsButton;
        barSettingsText = (StrokedTextView) binding.barSettingsText;
        itemsContainer = (FrameLayout) binding.itemsContainer;
        focusModeLayout = (MonitorButtonPositionAdjustedModeChangeLayout) ((LayoutBinder) binding.focusMode).primary;
        manualFocusLayout = (MonitorTextPositionAdjustedTextLayout) ((MonitorPanelBinding) binding.manualFocus).primary;
        irisModeLayout = (MonitorButtonPositionAdjustedModeChangeLayout) ((LayoutBinder) binding.irisMode).primary;
        ndModeLayout = (MonitorButtonPositionAdjustedModeChangeLayout) ((LayoutBinder) binding.ndMode).primary;
        ndModeSubLayout = (MonitorButtonPositionAdjustedModeChangeLayout) ((LayoutBinder) binding.ndModeSub).primary;
        focusAreaButton = (MonitorCameraControlItemButton) ((ResourceHolder) binding.focusArea).first;
        faceEyeAFButton = (MonitorCameraControlItemButton) ((ResourceHolder) binding.faceEyeAf).first;
        transitionSpeedButton = (MonitorCameraControlItemButton) ((ResourceHolder) binding.afTransitionSpeed).first;
        subjShiftSensButton = (MonitorCameraControlItemButton) ((ResourceHolder) binding.afSubjShiftSens).first;
        afAssistSwitch = (MonitorCameraControlSwitch) ((MonitorControlPartsBinding) binding.afAssist).primary;
        irisBarSwitch = (MonitorCameraControlSwitch) ((MonitorControlPartsBinding) binding.irisBarClick).primary;
        ndBarSwitch = (MonitorCameraControlSwitch) ((MonitorControlPartsBinding) binding.ndBarClick).primary;
        // Arrays.asList gives fixed-size lists of four buttons and three switches; they are never
        // added to afterwards.
        itemButtons = Arrays.asList(focusAreaButton, faceEyeAFButton, transitionSpeedButton, subjShiftSensButton);
        switches = Arrays.asList(afAssistSwitch, irisBarSwitch, ndBarSwitch);

        // The ControlItem tags are the only key that findButtonByTag, findSwitchByTag and the
        // visibility switches use, so a control without a tag can never be reached through them.
        focusAreaButton.setTag(ControlItem.FOCUS_AREA);
        faceEyeAFButton.setTag(ControlItem.FACE_EYE_AF);
        transitionSpeedButton.setTag(ControlItem.AF_TRANSITION_SPEED);
        subjShiftSensButton.setTag(ControlItem.AF_SUBJ_SHIFT_SENS);
        afAssistSwitch.setTag(ControlItem.AF_ASSIST);
        irisBarSwitch.setTag(ControlItem.IRIS_BAR_CLICK);
        ndBarSwitch.setTag(ControlItem.ND_BAR_CLICK);

        // The listener fields are checked on each click rather than captured here, so a listener
        // set after inflation still receives events, and a null listener simply drops the event.
        recButton.setOnClickListener(v -> {
            if (recButtonStateListener != null) {
                recButtonStateListener.onClick();
            }
        });
        recLockSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (recLockStateListener != null) {
                recLockStateListener.onCheckedChanged(isChecked);
            }
        });

        // This is the only view binding checked for null, so this layout tolerates a bar settings
        // button being absent.
        if (barSettingsButton != null) {
            barSettingsButton.setOnClickListener(v -> {
                if (barSettingsButtonListener != null) {
                    barSettingsButtonListener.onClick();
                }
            });
        }
        focusModeLayout.initLayout();

        // Tablets use sliders for the AF parameters and the position-adjusted ND clear button
        if (DeviceUtils.isTablet(getContext())) {
            // On tablets the iris, ND and ND-sub mode layouts are left without initLayout, and the
            // AF parameters are shown as sliders registered under the same ControlItems as the
            // phone buttons.
            this.ndClearButton = (MonitorButtonPositionAdjustedImageButtonLayout) ((LayoutBinder) binding.ndClearAdjusted).primary;
            this.primarySlider = (MonitorAutoFocusSlider) ((SliderBinding) binding.afTransitionSpeedSlider).root;
            registerSlider(ControlItem.AF_TRANSITION_SPEED, this.primarySlider);
            this.secondarySlider = (MonitorAutoFocusSlider) ((SliderBinding) binding.afSubjShiftSensSlider).root;
            registerSlider(ControlItem.AF_SUBJ_SHIFT_SENS, this.secondarySlider);
        } else {
            this.ndClearButton = (MonitorImageButtonLayout) ((MonitorPanelBinding) binding.ndClear).primary;
            irisModeLayout.initLayout();
            ndModeLayout.initLayout();
            ndModeSubLayout.initLayout();
        }

        // The landscape check is separate from the tablet check, so a phone or tablet in landscape
        // shows the alternate record icon.
        if (DeviceUtils.isLandscape(getContext())) {
            recButton.setImageResource(R.drawable.cs_230_p_movie);
        }

        // Registration runs after the tags are set, so the superclass receives views that already
        // carry their ControlItem.
        registerItemButtons(itemButtons);
        registerSwitches(switches);

        for (MonitorCameraControlSwitch switchView : switches) {
            switchView.initSwitch();
        }

        // The record lock text starts at the high alpha level; setRecLockButtonEnabled and
        // disableAll later switch it between high and low.
        recLockText.setAlpha(MonitorConstants.scaleHigh);
        manualFocusLayout.setText(getContext().getString(R.string.General_MF));
    }

    @Override
    public final MonitorButtonPositionAdjustedModeChangeLayout getModeLayout(ControlItem controlItem) {
        if (controlItem == ControlItem.FOCUS_MODE) {
            return focusModeLayout;
        } else if (controlItem == ControlItem.IRIS_MODE) {
            return irisModeLayout;
        } else if (controlItem == ControlItem.ND_MODE) {
            return ndModeLayout;
        } else if (controlItem == ControlItem.ND_MODE_SUB) {
            return ndModeSubLayout;
        } else {
            return null;
        }
    }

    @Override
    public final void setItemEnabled(ControlItem controlItem, boolean z) {
        // The monitor-lock preference overrides the request. For example, z = true with
        // MONITOR_LOCK true gives enabled = false, and z = false always gives false.
        boolean enabled = z && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        MonitorButtonPositionAdjustedModeChangeLayout modeLayout = getModeLayout(controlItem);
        if (modeLayout != null) {
            // For mode items only the inner mode button changes state, and the method returns
            // before any button or switch lookup.
            modeLayout.getModeButton().setEnabled(enabled);
            return;
        }

        MonitorCameraControlItemButton buttonView = findButtonByTag(controlItem);
        MonitorCameraControlSwitch switchView = findSwitchByTag(controlItem);
        // On tablets the two AF parameter items go to their sliders and return, leaving the
        // matching phone buttons untouched. Any other item on a tablet gets the same
        // button-and-switch handling as on a phone.
        if (DeviceUtils.isTablet(getContext())) {
            switch (controlItem) {
                case AF_TRANSITION_SPEED:
                    if (this.primarySlider != null) { this.primarySlider.setEnabled(enabled); }
                    return;
                case AF_SUBJ_SHIFT_SENS:
                    if (this.secondarySlider != null) { this.secondarySlider.setEnabled(enabled); }
                    return;
                default:
                    if (buttonView != null) { buttonView.setEnabled(enabled); }
                    if (switchView != null) { switchView.setEnabled(enabled); }
                    return;
            }
        }
        // An item can match a button, a switch, or neither. With neither, for example FOCUS_MODE
        // after the mode check, nothing changes.
        if (buttonView != null) { buttonView.setEnabled(enabled); }
        if (switchView != null) { switchView.setEnabled(enabled); }
    }

    @Override
    public final void setSwitchChecked(ControlItem controlItem, Boolean z) {
        MonitorCameraControlSwitch switchView = findSwitchByTag(controlItem);
        if (switchView != null) {
            // Keep the change listener from reacting to a programmatic update
            isUpdating = true;
            switchView.setChecked(z);
            isUpdating = false;
        }
    }

    @Override
    public final void setAutoFocusItems(ControlItem controlItem, List list, boolean z) {
        MonitorAutoFocusSlider sliderView = null;
        switch (controlItem) {
            case AF_TRANSITION_SPEED:
                sliderView = this.primarySlider;
                break;
            case AF_SUBJ_SHIFT_SENS:
                sliderView = this.secondarySlider;
                break;
        }
        if (sliderView != null) {
            sliderView.rebuildScale(list, z, AnimationType.NONE);
        }
    }

    @Override
    public final void setAutoFocusSliderValue(ControlItem controlItem, int i) {
        MonitorAutoFocusSlider sliderView = null;
        switch (controlItem) {
            case AF_TRANSITION_SPEED:
                sliderView = this.primarySlider;
                break;
            case AF_SUBJ_SHIFT_SENS:
                sliderView = this.secondarySlider;
                break;
        }
        if (sliderView != null) {
            sliderView.setAutoFocusSlider(i);
        }
    }

    @Override
    public final void setFunctionName(String str) {
        MonitorCameraControlItemButton buttonView = findButtonByTag(ControlItem.FACE_EYE_AF);
        if (buttonView != null) {
            buttonView.setFunctionName(str);
            return;
        }
        MonitorCameraControlSwitch switchView = findSwitchByTag(ControlItem.FACE_EYE_AF);
        if (switchView != null) {
            switchView.setFunctionName(str);
        }
    }

    @Override
    public final void setRecButtonState(boolean z, boolean z2, boolean z3) {
        recButton.setSelected(z);
        recButton.setEnabled(z2 && !z3);
    }

    @Override
    public final void setRecLockChecked(boolean z) {
        recLockSwitch.setChecked(z);
    }

    @Override
    public final void setItemButtonText(ControlItem controlItem, String str) {
        MonitorCameraControlItemButton buttonView = findButtonByTag(controlItem);
        if (buttonView != null) {
            buttonView.setButtonText(str);
        }
    }

    @Override
    public final void setItemSelected(ControlItem controlItem, boolean z) {
        MonitorCameraControlItemButton buttonView = findButtonByTag(controlItem);
        if (buttonView != null) {
            buttonView.setSelected(z);
        }
    }

    @Override
    public final void disableAll() {
        for (MonitorCameraControlItemButton button : itemButtons) {
            button.setEnabled(false);
        }
        for (MonitorCameraControlSwitch switchView : switches) {
            switchView.setEnabled(false);
        }
        if (!DeviceUtils.isTablet(getContext())) {
            if (barSettingsButton != null) {
                barSettingsButton.setEnabled(false);
            }
            if (barSettingsText != null) {
                barSettingsText.setAlpha(MonitorConstants.scaleLow);
            }
        }
        // The mode layouts are disabled as whole views here, while setItemEnabled enables or
        // disables only their inner mode button.
        focusModeLayout.setEnabled(false);
        irisModeLayout.setEnabled(false);
        ndModeLayout.setEnabled(false);
        ndModeSubLayout.setEnabled(false);
        recButton.setEnabled(false);
        recLockSwitch.setEnabled(false);
        recLockText.setEnabled(false);
        recLockText.setAlpha(MonitorConstants.scaleLow);
        recLockArea.setEnabled(false);

        // The sliders exist only on tablets, and the null checks keep this safe if either was not
        // bound.
        if (DeviceUtils.isTablet(getContext())) {
            if (this.primarySlider != null) { this.primarySlider.setEnabled(false); }
            if (this.secondarySlider != null) { this.secondarySlider.setEnabled(false); }
        }
        this.ndClearButton.setEnabled(false);
    }

    @Override
    public final void setNdClearState(boolean z, boolean z2) {
        // Follows the same monitor-lock rule as setItemEnabled. z2 chooses between two drawable
        // resources and also sets the selected state, so image and selection always change
        // together.
        boolean enabled = z && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        this.ndClearButton.setEnabled(enabled);
        this.ndClearButton.setImageDrawable(z2
                ? ContextCompat.getDrawable(getContext(), 2131231302)
                : ContextCompat.getDrawable(getContext(), 2131231303));
        this.ndClearButton.setSelected(z2);
    }

    @Override
    public void setRecButtonEnabled(boolean z) {
        recButton.setEnabled(z);
    }

    @Override
    public void setRecLockButtonEnabled(boolean z) {
        recLockSwitch.setEnabled(z);
        recLockText.setEnabled(z);
        recLockText.setAlpha(z ? MonitorConstants.scaleHigh : MonitorConstants.scaleLow);
        recLockArea.setEnabled(z);
    }

    @Override
    public void setBarSettingsButtonVisibility(boolean z) {
        if (!DeviceUtils.isTablet(getContext())) {
            if (barSettingsButton != null) {
                barSettingsButton.setVisibility(z ? VISIBLE : GONE);
            }
            if (barSettingsText != null) {
                barSettingsText.setVisibility(z ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public void setBarSettingButtonEnabled(boolean z) {
        if (!DeviceUtils.isTablet(getContext())) {
            if (barSettingsButton != null) {
                barSettingsButton.setEnabled(z);
            }
            if (barSettingsText != null) {
                barSettingsText.setEnabled(z);
                barSettingsText.setAlpha(z ? MonitorConstants.scaleFull : MonitorConstants.scaleLow);
            }
        }
    }

    @Override
    public void setAfParamsVisibility(boolean z) {
        afParamsVisible = z;
        if (controlType == ImagerType.FOCUS_TYPE) {
            // AF_ASSIST collapses with GONE when hidden, while the three AF parameter buttons and
            // the sliders use INVISIBLE so they keep their layout space.
            int itemVisibility = z ? VISIBLE : GONE;
            int disabledVisibility = z ? VISIBLE : INVISIBLE;
            for (MonitorCameraControlSwitch switchView : switches) {
                if (switchView.getTag() == ControlItem.AF_ASSIST) {
                    switchView.setVisibility(itemVisibility);
                }
            }
            for (MonitorCameraControlItemButton button : itemButtons) {
                switch (button.getTag()) {
                    case AF_TRANSITION_SPEED:
                    case AF_SUBJ_SHIFT_SENS:
                    case FACE_EYE_AF:
                        button.setVisibility(disabledVisibility);
                        break;
                }
            }
            if (DeviceUtils.isTablet(getContext())) {
                if (this.primarySlider != null) { this.primarySlider.setVisibility(disabledVisibility); }
                if (this.secondarySlider != null) { this.secondarySlider.setVisibility(disabledVisibility); }
            }
        }
    }

    @Override
    public void setFullMF(boolean z) {
        if (z) {
            this.manualFocusLayout.setVisibility(VISIBLE);
            this.focusModeLayout.setVisibility(GONE);
        } else {
            this.manualFocusLayout.setVisibility(GONE);
            this.focusModeLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setControlViewVisibility(ImagerType imagerType) {
        this.controlType = imagerType;
        if (imagerType == ImagerType.FOCUS_TYPE) {
            updateVisibility(INVISIBLE, VISIBLE, INVISIBLE);
        } else if (imagerType == ImagerType.IRIS_TYPE) {
            updateVisibility(VISIBLE, INVISIBLE, INVISIBLE);
        } else {
            updateVisibility(INVISIBLE, INVISIBLE, VISIBLE);
        }
    }

    /**
     * Arguments are visibility constants for the iris, focus and ND groups. For example, focus
     * type passes (INVISIBLE, VISIBLE, INVISIBLE): the focus area and items container become
     * visible, and the AF parameter buttons become VISIBLE only when afParamsVisible is set,
     * otherwise INVISIBLE.
     */
    public final void updateVisibility(int irisContainerVisible, int focusContainerVisible, int ndControlsVisible) {
        for (MonitorCameraControlItemButton button : itemButtons) {
            switch (button.getTag()) {
                case FOCUS_AREA:
                    button.setVisibility(focusContainerVisible);
                    break;
                case FACE_EYE_AF:
                case AF_TRANSITION_SPEED:
                case AF_SUBJ_SHIFT_SENS:
                    // With the AF parameters hidden these buttons stay INVISIBLE whichever mode is
                    // active, so returning to focus mode does not reveal them.
                    button.setVisibility(afParamsVisible ? focusContainerVisible : INVISIBLE);
                    break;
            }
        }

        for (MonitorCameraControlSwitch switchView : switches) {
            switch ((ControlItem) switchView.getTag()) {
                case AF_ASSIST:
                    // The AF assist switch collapses to GONE when the AF parameters are hidden,
                    // which is consistent with setAfParamsVisibility.
                    switchView.setVisibility(afParamsVisible ? focusContainerVisible : GONE);
                    break;
                case IRIS_BAR_CLICK:
                    switchView.setVisibility(irisContainerVisible);
                    break;
                case ND_BAR_CLICK:
                    switchView.setVisibility(ndControlsVisible);
                    break;
            }
        }

        itemsContainer.setVisibility(focusContainerVisible);
        // The ND-sub layout and ND clear button share the ND visibility, so all ND controls appear
        // and disappear together.
        irisModeLayout.setVisibility(irisContainerVisible);
        ndModeLayout.setVisibility(ndControlsVisible);
        ndModeSubLayout.setVisibility(ndControlsVisible);
        if (DeviceUtils.isTablet(getContext())) {
            // On tablets the sliders follow the same afParamsVisible rule as the AF parameter
            // buttons they replace.
            if (this.primarySlider != null) {
                this.primarySlider.setVisibility(afParamsVisible ? focusContainerVisible : INVISIBLE);
            }
            if (this.secondarySlider != null) {
                this.secondarySlider.setVisibility(afParamsVisible ? focusContainerVisible : INVISIBLE);
            }
        }
        this.ndClearButton.setVisibility(ndControlsVisible);
    }

    @Override
    public void setNdClearButtonListener(View.OnClickListener onClickListener) {
        // Forwards to whichever ND clear layout was bound for this device type.
        this.ndClearButton.setButtonClickListener(onClickListener);
    }

    public final MonitorCameraControlItemButton findButtonByTag(ControlItem controlItem) {
        // A linear search that returns the first match. Enum tags make the reference comparison
        // exact. An untagged or unknown item, or a null argument, returns null.
        for (MonitorCameraControlItemButton button : itemButtons) {
            if (button.getTag() == controlItem) {
                return button;
            }
        }
        return null;
    }

    public final MonitorCameraControlSwitch findSwitchByTag(ControlItem controlItem) {
        // Searches only the three switches, returning null for any item tagged on a button, such
        // as FOCUS_AREA.
        for (MonitorCameraControlSwitch switchView : switches) {
            if (switchView.getTag() == controlItem) {
                return switchView;
            }
        }
        return null;
    }
}
