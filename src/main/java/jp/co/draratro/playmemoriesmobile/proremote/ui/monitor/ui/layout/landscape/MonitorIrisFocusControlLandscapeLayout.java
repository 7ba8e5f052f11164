/*
 * Drives a landscape camera-monitor panel of iris, focus and ND controls. onFinishInflate looks up
 * and binds the child views, fails with the resource name of the first required view that is
 * missing, stores them in fields and two lists, and tags each button and switch with a
 * ControlItem. Every later call looks up its target by ControlItem through findButton, findSwitch
 * or getModeLayout, so onFinishInflate must run first. Phones get a record button and record-lock
 * switch, and tablets get two AF sliders, each with its own ND clear button.
 * setControlViewVisibility records the chosen control in session, and the pendingTunnelInfo flag
 * decides whether the AF parameter controls follow the focus visibility or stay GONE.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.LockableHorizontalScrollView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedModeChangeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorIrisFocusControlLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorTextPositionAdjustedTextLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSwitch;

import unnamed.MonitorPanelBinding;
import unnamed.AnimationType;
import unnamed.CheckedChangeListener;
import unnamed.ControlItem;
import unnamed.DeviceUtils;
import unnamed.DrawableUtils;
import unnamed.ErrorHandler;
import unnamed.LayoutBinder;
import unnamed.ImageButtonLayout;
import unnamed.ImagerType;
import unnamed.ResourceHolder;
import unnamed.MediaUtils;
import unnamed.MonitorConstants;
import unnamed.MonitorControlPartsBinding;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ScrollLockTouchListener;
import unnamed.MonitorAutoFocusSliderBinding;
import unnamed.ViewClickListener;

/**
 * Landscape form of MonitorIrisFocusControlLayout. It uses the inherited isUpdating flag and the
 * inherited configureButtons, configureSwitches and configureSlider helpers.
 */
public class MonitorIrisFocusControlLandscapeLayout extends MonitorIrisFocusControlLayout {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Phone-only. It and the three rec-lock fields below are assigned only in the non-tablet
     * branch of onFinishInflate and stay null on tablets, hence the null checks wherever they are
     * used.
     */
    public AlphaImageViewLight recordButton;
    public AlphaSwitch recLockSwitch;
    public StrokedTextView recLockLabel;
    public AlphaView recLockOverlay;
    /**
     * Tablet-only. It and shiftSlider are assigned only when DeviceUtils.isTablet is true, so on
     * phones every slider call is skipped by a null check.
     */
    public MonitorAutoFocusSlider focusSlider;
    public MonitorAutoFocusSlider shiftSlider;
    public MonitorTextPositionAdjustedTextLayout focusTextLayout;
    public LockableHorizontalScrollView modeScrollView;
    public HorizontalScrollView secondaryScrollView;
    public FrameLayout controlContainer;
    public MonitorButtonPositionAdjustedModeChangeLayout focusModeLayout;
    public MonitorButtonPositionAdjustedModeChangeLayout irisModeLayout;
    public MonitorButtonPositionAdjustedModeChangeLayout ndModeLayout;
    public MonitorButtonPositionAdjustedModeChangeLayout ndSubModeLayout;
    /**
     * Set on both device types, but from different layouts: a
     * MonitorButtonPositionAdjustedImageButtonLayout on tablets and a MonitorImageButtonLayout on
     * phones.
     */
    public ImageButtonLayout ndClearButton;
    /**
     * Fixed-size list built by Arrays.asList in onFinishInflate, in the order focus area, face/eye
     * AF, transition speed, shift sensitivity. findButton returns the first button whose tag
     * matches.
     */
    public List<MonitorCameraControlItemButton> itemButtons;
    /**
     * Fixed-size list of the AF assist, iris bar and ND bar switches, searched by tag in
     * findSwitch.
     */
    public List<MonitorCameraControlSwitch> switches;
    /** Whether the AF parameter controls are shown (setAfParamsVisibility); applyVisibility reads it. */
    public boolean pendingTunnelInfo;
    /** The control shown now (setControlViewVisibility): iris, focus, or ND for any other. */
    public ImagerType session;

    @Override
    public void setNdClearButtonListener(View.OnClickListener listener) {
        ndClearButton.setButtonClickListener(listener);
    }

    @Override
    public void setFullMF(boolean isFullMF) {
        View focusText = this.focusTextLayout;
        View focusMode = this.focusModeLayout;

        // Full manual focus swaps the focus mode button for the text layout, which onFinishInflate
        // fills with the MF string. Exactly one of the two is visible after any call.
        if (isFullMF) {
            focusText.setVisibility(View.VISIBLE);
            focusMode.setVisibility(View.GONE);
        } else {
            focusText.setVisibility(View.GONE);
            focusMode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void updateButtonStates(boolean enabled, boolean selected) {
        // The monitor-lock preference (false when unset) overrides the caller. For example,
        // enabled=true with the lock set gives enabled2=false.
        boolean enabled2 = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        this.ndClearButton.setEnabled(enabled2);
        // The icon follows the selected flag: selected shows the "close" drawable and unselected
        // shows the "open" one, and the view's selected state is then kept in step.
        if (selected) {
            ndClearButton.setImageDrawable(DrawableUtils.getDrawable(this.getContext(), R.drawable.icon_land_monitor_nd_close));
        } else {
            ndClearButton.setImageDrawable(DrawableUtils.getDrawable(this.getContext(), R.drawable.icon_land_monitor_nd_open));
        }
        this.ndClearButton.setSelected(selected);
    }

    @Override
    public void setRecButtonEnabled(boolean enabled) {
        // Record controls exist only on phones, so tablets skip this entirely.
        if (!DeviceUtils.isTablet(this.getContext())) {
            AlphaImageView buttonRec =  this.recordButton;
            if (buttonRec != null) {
                buttonRec.setEnabled(enabled);
            }
        }
    }

    @Override
    public void setRecLockButtonEnabled(boolean enabled) {
        if (!DeviceUtils.isTablet(this.getContext())) {
            AlphaSwitch buttonRl = this.recLockSwitch;
            if (buttonRl != null) {
                buttonRl.setEnabled(enabled);
            }

            if (this.recLockLabel != null) {
                StrokedTextView label = this.recLockLabel;
                // The label is dimmed rather than disabled: ALPHA_76 when enabled, ALPHA_40 when
                // not. resetControls uses the same dimmed value.
                float f = MonitorConstants.ALPHA_76;
                if (!enabled) {
                    f = MonitorConstants.ALPHA_40;
                }
                label.setAlpha(f);
            }

            AlphaView overlay = this.recLockOverlay;
            if (overlay != null) {
                overlay.setEnabled(enabled);
            }
        }
    }

    @Override
    public final void setRecButtonState(boolean isRecording, boolean enabled, boolean highlighted) {
        if (!DeviceUtils.isTablet(this.getContext())) {
            View buttonRec = this.recordButton;
            if (buttonRec != null) {
                buttonRec.setSelected(isRecording);
                // The button keeps showing the recording state through setSelected, but is
                // clickable only when enabled and not highlighted. For example, enabled=true with
                // highlighted=true leaves it disabled.
                this.recordButton.setEnabled(enabled && !highlighted);
            }
        }
    }

    @Override
    public final void setRecLockChecked(boolean checked) {
        if (!DeviceUtils.isTablet(this.getContext())) {
            SwitchCompat buttonRl = this.recLockSwitch;
            if (buttonRl != null) {
                // CompoundButton.setChecked notifies the CheckedChangeListener set in
                // onFinishInflate when the state changes. Unlike setItemState, isUpdating is not
                // raised here.
                buttonRl.setChecked(checked);
            }
        }
    }

    @Override
    public final void setupModeItems(ControlItem item, List items, boolean animation) {
        MonitorAutoFocusSlider targetSlider;
        // Only the two AF parameter items have sliders. Any other item, and every item on phones
        // where both sliders are null, leaves targetSlider null and does nothing.
        switch (item) {
            case AF_TRANSITION_SPEED:
                targetSlider = focusSlider;
                break;
            case AF_SUBJ_SHIFT_SENS:
                targetSlider = shiftSlider;
                break;
            default:
                targetSlider = null;
                break;
        }

        if (targetSlider != null) {
            // The scale is rebuilt from the given items with AnimationType.NONE as the third
            // argument, whatever the animation flag.
            targetSlider.rebuildScale(items, animation, AnimationType.NONE);
        }
    }

    @Override
    public final void resetControls() {
        // Disables every control regardless of the monitor lock and changes no visibility.
        // Re-enabling goes through setItemEnabled, setFocusEnabled or the rec setters.
        Iterator<MonitorCameraControlItemButton> itemIterator = this.itemButtons.iterator();
        while (itemIterator.hasNext()) {
            itemIterator.next().setEnabled(false);
        }

        Iterator<MonitorCameraControlSwitch> switchIterator = this.switches.iterator();
        while (switchIterator.hasNext()) {
            switchIterator.next().setEnabled(false);
        }

        this.focusModeLayout.setEnabled(false);
        this.irisModeLayout.setEnabled(false);
        this.ndModeLayout.setEnabled(false);
        this.ndSubModeLayout.setEnabled(false);

        // Tablets disable their sliders and phones their record controls, matching which of those
        // fields onFinishInflate assigned.
        if (DeviceUtils.isTablet(this.getContext())) {
            MonitorAutoFocusSlider focusSliderView = this.focusSlider;
            if (focusSliderView != null) {
                focusSliderView.setEnabled(false);
            }

            MonitorAutoFocusSlider shiftSliderView = this.shiftSlider;
            if (shiftSliderView != null) {
                shiftSliderView.setEnabled(false);
            }
        } else {
            AlphaImageView recordBtn = this.recordButton;
            if (recordBtn != null) {
                recordBtn.setEnabled(false);
            }

            AlphaSwitch recLockSw = this.recLockSwitch;
            if (recLockSw != null) {
                recLockSw.setEnabled(false);
            }

            View recLockLbl = this.recLockLabel;
            if (recLockLbl != null) {
                // Uses the same dimmed alpha as setRecLockButtonEnabled(false), so a later enable
                // restores ALPHA_76.
                recLockLbl.setAlpha(MonitorConstants.ALPHA_40);
            }

            AlphaView recLockOver = this.recLockOverlay;
            if (recLockOver != null) {
                recLockOver.setEnabled(false);
            }
        }

        this.ndClearButton.setEnabled(false);
    }

    @Override
    public final void setItemValue(ControlItem item, int value) {
        MonitorAutoFocusSlider targetSlider;
        // Same item-to-slider mapping as setupModeItems. Values for other items, or any value on
        // phones, are dropped.
        switch (item) {
            case AF_TRANSITION_SPEED:
                targetSlider = focusSlider;
                break;
            case AF_SUBJ_SHIFT_SENS:
                targetSlider = shiftSlider;
                break;
            default:
                targetSlider = null;
                break;
        }

        if (targetSlider != null) {
            targetSlider.setAutoFocusSlider(value);
        }
    }

    @Override
    public final void setItemText(ControlItem item, String text) {
        // Only item buttons carry text. Items that map to a switch or mode layout are ignored.
        MonitorCameraControlItemButton button = this.findButton(item);
        if (button != null) {
            button.setButtonText(text);
        }
    }

    @Override
    public final void setItemEnabled(ControlItem item, boolean enabled) {
        // The monitor lock wins over the caller, as in updateButtonStates.
        enabled = enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);

        // FOCUS_MODE, IRIS_MODE, ND_MODE and ND_MODE_SUB only enable the mode button inside their
        // layout, then return before any button or switch lookup.
        MonitorButtonPositionAdjustedModeChangeLayout modeLayout = this.getModeLayout(item);
        if (modeLayout != null) {
            modeLayout.getModeButton().setEnabled(enabled);
            return;
        }

        MonitorCameraControlItemButton button = this.findButton(item);
        MonitorCameraControlSwitch switchControl = this.findSwitch(item);

        // On tablets the two AF parameter items enable their sliders instead of their item
        // buttons, so those buttons keep their previous state. All other items, and every item on
        // phones, enable the matching button and/or switch.
        if (DeviceUtils.isTablet(this.getContext())) {
            switch (item) {
                case AF_TRANSITION_SPEED:
                    if (this.focusSlider != null) {
                        this.focusSlider.setEnabled(enabled);
                    }
                    break;
                case AF_SUBJ_SHIFT_SENS:
                    if (this.shiftSlider != null) {
                        this.shiftSlider.setEnabled(enabled);
                    }
                    break;
                default:
                    if (button != null) {
                        button.setEnabled(enabled);
                    }
                    if (switchControl != null) {
                        switchControl.setEnabled(enabled);
                    }
                    break;
            }
        } else {
            if (button != null) {
                button.setEnabled(enabled);
            }
            if (switchControl != null) {
                switchControl.setEnabled(enabled);
            }
        }
    }

    @Override
    public final void setStatusText(String name) {
        // The face/eye AF name goes to the button carrying that tag. The switch lookup is reached
        // only when no button has it, and in the lists built here that tag is only on a button.
        MonitorCameraControlItemButton button = this.findButton(ControlItem.FACE_EYE_AF);
        if (button != null) {
            button.setFunctionName(name);
            return;
        }

        MonitorCameraControlSwitch switchControl = this.findSwitch(ControlItem.FACE_EYE_AF);
        if (switchControl != null) {
            switchControl.setFunctionName(name);
        }
    }

    @Override
    public final void setItemChecked(ControlItem item, boolean selected) {
        // Only item buttons are marked selected. Switches are changed through setItemState
        // instead.
        View button = this.findButton(item);
        if (button != null) {
            button.setSelected(selected);
        }
    }

    @Override
    public final void setItemState(ControlItem item, Boolean checked) {
        // checked is unboxed for setChecked, so it must be non-null when a matching switch exists.
        MonitorCameraControlSwitch switchControl = this.findSwitch(item);
        if (switchControl != null) {
            // isUpdating is true only while this programmatic setChecked runs, so anything
            // triggered synchronously by the change sees it set.
            this.isUpdating = true;
            switchControl.setChecked(checked);
            this.isUpdating = false;
        }
    }

    @Override
    public void setAfParamsVisibility(boolean visible) {
        // Stored before the early return so that a later setControlViewVisibility, through
        // applyVisibility, applies the latest value even if focus is not the shown control now.
        this.pendingTunnelInfo = visible;

        // Views are touched only while the focus control is shown. With iris or ND shown, the AF
        // parameter controls are already hidden and the flag waits for the next switch to focus.
        if (this.session != ImagerType.FOCUS_TYPE) {
            return;
        }

        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        // Face/eye AF, transition speed and shift sensitivity buttons follow the flag. The focus
        // area button is left as applyVisibility set it.
        Iterator<MonitorCameraControlItemButton> itemIterator = this.itemButtons.iterator();
        while (itemIterator.hasNext()) {
            MonitorCameraControlItemButton itemButton = itemIterator.next();
            ControlItem item = itemButton.getTag();
            switch (item) {
                case AF_TRANSITION_SPEED:
                case AF_SUBJ_SHIFT_SENS:
                case FACE_EYE_AF:
                    itemButton.setVisibility(visibility);
                    break;
                default:
                    break;
            }
        }

        Iterator<MonitorCameraControlSwitch> switchIterator = this.switches.iterator();
        while (switchIterator.hasNext()) {
            MonitorCameraControlSwitch switchControl = switchIterator.next();
            // AF assist is the only switch tied to the flag. The iris and ND bar switches are not
            // touched here.
            if (switchControl.getTag() == ControlItem.AF_ASSIST) {
                switchControl.setVisibility(visibility);
            }
        }

        // Sliders exist only on tablets, where they follow the same flag as their buttons.
        if (DeviceUtils.isTablet(this.getContext())) {
            if (this.focusSlider != null) {
                this.focusSlider.setVisibility(visibility);
            }
            if (this.shiftSlider != null) {
                this.shiftSlider.setVisibility(visibility);
            }
        }
    }

    @Override
    public void setBarSettingsButtonVisibility(boolean visible) {}

    @Override
    public void setControlViewVisibility(ImagerType imagerType) {
        this.session = imagerType;

        // The two hidden groups use INVISIBLE, which keeps their layout space, and only the chosen
        // group is VISIBLE. Any type other than FOCUS_TYPE or IRIS_TYPE, null included, shows the
        // ND group.
        if (imagerType == ImagerType.FOCUS_TYPE) {
            this.applyVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        } else if (imagerType == ImagerType.IRIS_TYPE) {
            this.applyVisibility(View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        } else {
            this.applyVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        }
    }

    @Override
    public void setBarSettingButtonEnabled(boolean enabled) {}

    /**
     * Linear search by tag that returns the first match, or null when no button has that
     * ControlItem. Every caller checks for null, so unknown items are silently ignored.
     */
    public final MonitorCameraControlItemButton findButton(ControlItem controlItem) {
        Iterator<MonitorCameraControlItemButton> iterator = this.itemButtons.iterator();
        while (iterator.hasNext()) {
            MonitorCameraControlItemButton button = iterator.next();
            if (button.getTag() == controlItem) {
                return button;
            }
        }
        return null;
    }

    /**
     * Same lookup over the switches, with null for items that have no switch.
     */
    public final MonitorCameraControlSwitch findSwitch(ControlItem controlItem) {
        Iterator<MonitorCameraControlSwitch> iterator = this.switches.iterator();
        while (iterator.hasNext()) {
            MonitorCameraControlSwitch switchControl = iterator.next();
            if (switchControl.getTag() == controlItem) {
                return switchControl;
            }
        }
        return null;
    }

    // AF parameter controls follow the focus visibility only while AF params are shown.
    public final void applyVisibility(int irisVisibility, int focusVisibility, int ndVisibility) {
        // For example, focus shown (INVISIBLE, VISIBLE, INVISIBLE) with pendingTunnelInfo false
        // gives a visible focus area button; face/eye AF, transition speed, shift sensitivity and
        // AF assist GONE; and the iris and ND switches INVISIBLE. With the flag true, those four
        // AF controls become VISIBLE as well.
        Iterator<MonitorCameraControlItemButton> itemIterator = this.itemButtons.iterator();
        while (itemIterator.hasNext()) {
            MonitorCameraControlItemButton itemButton = itemIterator.next();
            ControlItem item = itemButton.getTag();
            switch (item) {
                case FOCUS_AREA:
                    itemButton.setVisibility(focusVisibility);
                    break;
                case FACE_EYE_AF:
                case AF_TRANSITION_SPEED:
                case AF_SUBJ_SHIFT_SENS:
                    itemButton.setVisibility(this.pendingTunnelInfo ? focusVisibility : View.GONE);
                    break;
                default:
                    break;
            }
        }

        Iterator<MonitorCameraControlSwitch> switchIterator = this.switches.iterator();
        while (switchIterator.hasNext()) {
            MonitorCameraControlSwitch switchControl = switchIterator.next();
            // Tags hold the ControlItem set in onFinishInflate. A switch without one would make
            // the switch statement fail on null.
            ControlItem item = (ControlItem) switchControl.getTag();
            switch (item) {
                case AF_ASSIST:
                    switchControl.setVisibility(this.pendingTunnelInfo ? focusVisibility : View.GONE);
                    break;
                case IRIS_BAR_CLICK:
                    switchControl.setVisibility(irisVisibility);
                    break;
                case ND_BAR_CLICK:
                    switchControl.setVisibility(ndVisibility);
                    break;
                default:
                    break;
            }
        }

        // Container-level views follow their group: the control container and mode scroll view go
        // with focus, the iris mode layout with iris, and both ND mode layouts and the secondary
        // scroll view with ND.
        this.controlContainer.setVisibility(focusVisibility);
        this.irisModeLayout.setVisibility(irisVisibility);
        this.ndModeLayout.setVisibility(ndVisibility);
        this.ndSubModeLayout.setVisibility(ndVisibility);
        this.modeScrollView.setVisibility(focusVisibility);
        this.secondaryScrollView.setVisibility(ndVisibility);

        if (DeviceUtils.isTablet(this.getContext())) {
            if (this.focusSlider != null) {
                this.focusSlider.setVisibility(this.pendingTunnelInfo ? focusVisibility : View.GONE);
            }
            if (this.shiftSlider != null) {
                this.shiftSlider.setVisibility(this.pendingTunnelInfo ? focusVisibility : View.GONE);
            }
        }

        // The ND clear button appears only with the ND group, on both device types.
        this.ndClearButton.setVisibility(ndVisibility);
    }

    @Override
    public final void onFinishInflate() {
        // The superclass runs first, then the child views are looked up; none of the fields below
        // are usable before this method.
        super.onFinishInflate();

        ConstraintLayout root = (ConstraintLayout) MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_iris_focus_layout);

        // Looked up without a missing-view check. Only the phone branch uses the record button,
        // rec-lock switch, label and overlay.
        AlphaImageViewLight buttonRec = (AlphaImageViewLight) MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_rec_button);
        AlphaView overlayRl = (AlphaView) MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_record_lock_overlay);
        AlphaSwitch buttonRl = (AlphaSwitch) MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_record_lock_button);
        StrokedTextView lblRl = (StrokedTextView) MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_record_lock_label);
        AlphaView overlaySes = (AlphaView) MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_scene_lock_overlay);
        AlphaImageViewLight buttonSesLeft = (AlphaImageViewLight) MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_scene_slow_left_button);
        AlphaImageViewLight buttonSesRight = (AlphaImageViewLight) MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_scene_slow_right_button);
        LinearLayout sesLayout = (LinearLayout) MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_scene_slow_layout);

        // Each required view that is missing ends the binding with an error naming its ID.
        int id;
        // id is set before each required lookup, so a break leaves it naming the view that was
        // missing. The success path returns at the end of the block, so the failure call after it
        // runs only after a break.
        missingId: {
            id = R.id.monitor_landscape_af_assist_container;
            View afAssistView = MediaUtils.findViewByIdRecursive(this, id);
            if (afAssistView == null) {
                break missingId;
            }
            MonitorControlPartsBinding afAssist = MonitorControlPartsBinding.bindCameraControlSwitch(afAssistView);

            id = R.id.shift_sensitivity_button_land_container;
            View shiftSensitivityView = MediaUtils.findViewByIdRecursive(this, id);
            if (shiftSensitivityView == null) {
                break missingId;
            }
            ResourceHolder shiftSensitivity = ResourceHolder.bindCameraControlItem(shiftSensitivityView);

            // The slider containers are optional and give a null binding when absent. Only the
            // tablet branch reads them.
            View shiftSliderView = MediaUtils.findViewByIdRecursive(this, R.id.shift_sensitivity_slider_land_container);
            MonitorAutoFocusSliderBinding shiftSlider = shiftSliderView != null ? MonitorAutoFocusSliderBinding.bind(shiftSliderView) : null;

            id = R.id.focus_transition_speed_button_land_container;
            View focusTransitionSpeedView = MediaUtils.findViewByIdRecursive(this, id);
            if (focusTransitionSpeedView == null) {
                break missingId;
            }
            ResourceHolder focusTransitionSpeed = ResourceHolder.bindCameraControlItem(focusTransitionSpeedView);

            View focusSliderView = MediaUtils.findViewByIdRecursive(this, R.id.focus_assist_slider_land_container);
            MonitorAutoFocusSliderBinding focusSlider = focusSliderView != null ? MonitorAutoFocusSliderBinding.bind(focusSliderView) : null;

            id = R.id.monitor_landscape_face_eye_af_button_container;
            View faceEyeAfView = MediaUtils.findViewByIdRecursive(this, id);
            if (faceEyeAfView == null) {
                break missingId;
            }
            ResourceHolder faceEyeAf = ResourceHolder.bindCameraControlItem(faceEyeAfView);

            id = R.id.monitor_landscape_focus_area_container;
            View focusAreaView = MediaUtils.findViewByIdRecursive(this, id);
            if (focusAreaView == null) {
                break missingId;
            }
            ResourceHolder focusArea = ResourceHolder.bindCameraControlItem(focusAreaView);

            id = R.id.monitor_landscape_mode_layout;
            LockableHorizontalScrollView modeScrollView = (LockableHorizontalScrollView) MediaUtils.findViewByIdRecursive(this, id);
            if (modeScrollView == null) {
                break missingId;
            }
            // Looked up without a check and not required for binding.
            ConstraintLayout secondaryLayout = (ConstraintLayout) MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_secondary_layout);

            id = R.id.monitor_landscape_control_container;
            FrameLayout controlContainer = (FrameLayout) MediaUtils.findViewByIdRecursive(this, id);
            if (controlContainer == null) {
                break missingId;
            }

            id = R.id.monitor_landscape_focus_mode_layout;
            View focusModeView = MediaUtils.findViewByIdRecursive(this, id);
            if (focusModeView == null) {
                break missingId;
            }
            // Each mode layout comes from its binding's first view and is cast to
            // MonitorButtonPositionAdjustedModeChangeLayout when stored.
            LayoutBinder focusModeHolder = LayoutBinder.bindModeChangeLayout(focusModeView);

            id = R.id.monitor_landscape_focus_text_layout;
            View focusTextView = MediaUtils.findViewByIdRecursive(this, id);
            if (focusTextView == null) {
                break missingId;
            }
            MonitorPanelBinding focusTextHolder = MonitorPanelBinding.bindTextPanel(focusTextView);

            id = R.id.monitor_landscape_iris_bar_container;
            View irisSwitchView = MediaUtils.findViewByIdRecursive(this, id);
            if (irisSwitchView == null) {
                break missingId;
            }
            MonitorControlPartsBinding irisSwitch = MonitorControlPartsBinding.bindCameraControlSwitch(irisSwitchView);

            id = R.id.monitor_iris_guide_landscape_layout;
            LinearLayout irisGuide = (LinearLayout) MediaUtils.findViewByIdRecursive(this, id);
            if (irisGuide == null) {
                break missingId;
            }

            id = R.id.monitor_landscape_iris_mode_layout;
            View irisModeView = MediaUtils.findViewByIdRecursive(this, id);
            if (irisModeView == null) {
                break missingId;
            }
            LayoutBinder irisModeHolder = LayoutBinder.bindModeChangeLayout(irisModeView);

            id = R.id.monitor_landscape_nd_bar_container;
            View ndSwitchView = MediaUtils.findViewByIdRecursive(this, id);
            if (ndSwitchView == null) {
                break missingId;
            }
            MonitorControlPartsBinding ndSwitch = MonitorControlPartsBinding.bindCameraControlSwitch(ndSwitchView);

            // Both ND clear layouts are optional. The phone branch takes the older image-button
            // binding and the tablet branch the "new" image-layout binding.
            View ndClearView = MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_nd_clear_button_layout);
            MonitorPanelBinding ndClear;
            if (ndClearView != null) {
                ndClear = MonitorPanelBinding.bindImageButtons(ndClearView);
            } else {
                ndClear = null;
            }
            View ndClearNewView = MediaUtils.findViewByIdRecursive(this, R.id.monitor_landscape_nd_clear_button_layout_new);
            MonitorPanelBinding ndClearHolder;
            if (ndClearNewView != null) {
                ndClearHolder = MonitorPanelBinding.bindImageLayout(ndClearNewView);
            } else {
                ndClearHolder = null;
            }

            id = R.id.monitor_nd_guide_landscape_layout;
            LinearLayout ndGuide = (LinearLayout) MediaUtils.findViewByIdRecursive(this, id);
            if (ndGuide == null) {
                break missingId;
            }

            id = R.id.monitor_landscape_nd_iso_scroll_layout;
            HorizontalScrollView secondaryScrollView = (HorizontalScrollView) MediaUtils.findViewByIdRecursive(this, id);
            if (secondaryScrollView == null) {
                break missingId;
            }

            id = R.id.monitor_landscape_nd_mode_layout;
            View ndModeView = MediaUtils.findViewByIdRecursive(this, id);
            if (ndModeView == null) {
                break missingId;
            }
            LayoutBinder ndModeHolder = LayoutBinder.bindModeChangeLayout(ndModeView);

            id = R.id.monitor_landscape_nd_sens_mode_layout;
            View ndSubModeView = MediaUtils.findViewByIdRecursive(this, id);
            if (ndSubModeView == null) {
                break missingId;
            }
            LayoutBinder ndSubModeHolder = LayoutBinder.bindModeChangeLayout(ndSubModeView);

            // Fields are assigned only after every required view was found, so a failed lookup
            // leaves all of them unset.
            this.modeScrollView = modeScrollView;
            this.secondaryScrollView = secondaryScrollView;
            this.controlContainer = controlContainer;
            this.focusModeLayout = (MonitorButtonPositionAdjustedModeChangeLayout) focusModeHolder.first;
            this.focusTextLayout = (MonitorTextPositionAdjustedTextLayout) focusTextHolder.primary;
            this.irisModeLayout = (MonitorButtonPositionAdjustedModeChangeLayout) irisModeHolder.first;
            this.ndModeLayout = (MonitorButtonPositionAdjustedModeChangeLayout) ndModeHolder.first;
            this.ndSubModeLayout = (MonitorButtonPositionAdjustedModeChangeLayout) ndSubModeHolder.first;

            // The list order here is the order findButton searches and resetControls disables.
            this.itemButtons = Arrays.asList((MonitorCameraControlItemButton) focusArea.first,
                    (MonitorCameraControlItemButton) faceEyeAf.first,
                    (MonitorCameraControlItemButton) focusTransitionSpeed.first,
                    (MonitorCameraControlItemButton) shiftSensitivity.first);
            this.switches = Arrays.asList((MonitorCameraControlSwitch) afAssist.primary,
                    (MonitorCameraControlSwitch) irisSwitch.primary,
                    (MonitorCameraControlSwitch) ndSwitch.primary);

            if (DeviceUtils.isTablet(this.getContext())) {
                // The field is assigned inside the argument, so it is already set when
                // configureSlider receives it and when the touch listener below reads it.
                this.configureSlider(ControlItem.AF_TRANSITION_SPEED, this.focusSlider = (MonitorAutoFocusSlider) focusSlider.root);
                this.configureSlider(ControlItem.AF_SUBJ_SHIFT_SENS, this.shiftSlider = (MonitorAutoFocusSlider) shiftSlider.root);

                MonitorAutoFocusSlider focusCtrl = this.focusSlider;
                View seekBarFocus = focusCtrl.getAutoFocusSliderSeekBar();
                // Each seek bar gets its own ScrollLockTouchListener, built with 0 for focus and 1
                // for shift and pointing back at this layout.
                ScrollLockTouchListener focusTouchListener = new ScrollLockTouchListener(0);
                focusTouchListener.layout = this;
                seekBarFocus.setOnTouchListener(focusTouchListener);

                MonitorAutoFocusSlider shiftCtrl = this.shiftSlider;
                View seekBarShift = shiftCtrl.getAutoFocusSliderSeekBar();
                ScrollLockTouchListener shiftTouchListener = new ScrollLockTouchListener(1);
                shiftTouchListener.layout = this;
                seekBarShift.setOnTouchListener(shiftTouchListener);

                this.ndClearButton = (MonitorButtonPositionAdjustedImageButtonLayout) ndClearHolder.primary;
            }
            else {
                this.recordButton = buttonRec;
                // Record clicks and rec-lock changes are routed through listener objects that hold
                // this layout as their target.
                ViewClickListener recClickListener = new ViewClickListener(18);
                recClickListener.target = this;
                buttonRec.setOnClickListener(recClickListener);

                this.recLockSwitch = buttonRl;
                CheckedChangeListener recLockListener = new CheckedChangeListener(9);
                recLockListener.target = this;
                buttonRl.setOnCheckedChangeListener(recLockListener);

                this.recLockLabel = lblRl;
                // The label starts at the enabled alpha, to be dimmed later by
                // setRecLockButtonEnabled or resetControls.
                lblRl.setAlpha(MonitorConstants.ALPHA_76);

                this.recLockOverlay = overlayRl;

                this.ndClearButton = (MonitorImageButtonLayout) ndClear.primary;
            }

            // Tags are derived from view IDs, so a button whose ID matches none of the four keeps
            // its previous tag. The tags must be set before any findButton or findSwitch lookup
            // can succeed.
            int i = 0;

            while (i < this.itemButtons.size()) {
                MonitorCameraControlItemButton itemButton = this.itemButtons.get(i);
                if (itemButton.getId() == R.id.monitor_landscape_focus_area_container) {
                    itemButton.setTag(ControlItem.FOCUS_AREA);
                } else if (itemButton.getId() == R.id.monitor_landscape_face_eye_af_button_container) {
                    itemButton.setTag(ControlItem.FACE_EYE_AF);
                } else if (itemButton.getId() == R.id.focus_transition_speed_button_land_container) {
                    itemButton.setTag(ControlItem.AF_TRANSITION_SPEED);
                } else if (itemButton.getId() == R.id.shift_sensitivity_button_land_container) {
                    itemButton.setTag(ControlItem.AF_SUBJ_SHIFT_SENS);
                }
                i++;
            }
            // Same tagging for the switches: AF assist, iris bar and ND bar.
            Iterator<MonitorCameraControlSwitch> monitorCameraSwitchRef = this.switches.iterator();
            while (monitorCameraSwitchRef.hasNext()) {
                MonitorCameraControlSwitch face = monitorCameraSwitchRef.next();
                if (face.getId() == R.id.monitor_landscape_af_assist_container) {
                    face.setTag(ControlItem.AF_ASSIST);
                } else if (face.getId() == R.id.monitor_landscape_iris_bar_container) {
                    face.setTag(ControlItem.IRIS_BAR_CLICK);
                } else if (face.getId() == R.id.monitor_landscape_nd_bar_container) {
                    face.setTag(ControlItem.ND_BAR_CLICK);
                }
            }
            // Runs after every control has its ControlItem tag.
            this.configureButtons(this.itemButtons);
            this.configureSwitches(this.switches);

            Iterator<MonitorCameraControlSwitch> monitorCameraSwRef = this.switches.iterator();
            while (monitorCameraSwRef.hasNext()) {
                monitorCameraSwRef.next().applyCompactMargins();
            }
            // Both scroll views show fading horizontal edges.
            this.modeScrollView.setHorizontalFadingEdgeEnabled(true);
            this.secondaryScrollView.setHorizontalFadingEdgeEnabled(true);
            // Each of the four mode layouts repositions its button once its views are bound.
            this.focusModeLayout.adjustButtonPosition();
            this.irisModeLayout.adjustButtonPosition();
            this.ndModeLayout.adjustButtonPosition();
            this.ndSubModeLayout.adjustButtonPosition();
            // The full-MF text is set once here, and setFullMF only toggles its visibility.
            this.focusTextLayout.setText(this.getContext().getString(R.string.IAS_Standard_butn_MF));
            return;
        }
        // getResourceName turns the ID into its resource name for the error message.
        ErrorHandler.fail("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    /** An item's control (its mode layout, button or switch) is shown or hidden (GONE). */
    @Override
    public final void setItemVisible(ControlItem item, boolean visible) {
        // Lookup order is mode layout, then button, then switch, and the first hit wins; an item
        // with none of them does nothing. Hiding uses GONE, unlike the INVISIBLE used by
        // setControlViewVisibility.
        int visibility = visible ? View.VISIBLE : View.GONE;
        View control = getModeLayout(item);
        if (control == null) {
            control = findButton(item);
        }
        if (control == null) {
            control = findSwitch(item);
        }
        if (control != null) {
            control.setVisibility(visibility);
        }
    }

    /**
     * The bar control switches (iris bar, ND bar) follow barControlVisible and the AF parameter
     * controls follow afFocusVisible. This panel has no AF exposure control.
     */
    @Override
    public final void setPanelVisibility(boolean barControlVisible, boolean afFocusVisible, boolean afExposureVisible) {
        // These bar switches are also set by applyVisibility, so the next setControlViewVisibility
        // replaces what is set here with the iris or ND visibility.
        setItemVisible(ControlItem.IRIS_BAR_CLICK, barControlVisible);
        setItemVisible(ControlItem.ND_BAR_CLICK, barControlVisible);
        setAfParamsVisibility(afFocusVisible);
    }

    /** Every item of the panel is enabled or disabled (the monitor lock still disables them). */
    @Override
    public final void setFocusEnabled(boolean enabled) {
        // Goes through setItemEnabled for every ControlItem value, so the monitor lock applies to
        // each and items with no control here do nothing.
        for (ControlItem item : ControlItem.values()) {
            setItemEnabled(item, enabled);
        }
        // The ND clear button is not tagged, so it is enabled separately under the same lock rule.
        ndClearButton.setEnabled(enabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false));
    }

    @Override
    public final MonitorButtonPositionAdjustedModeChangeLayout getModeLayout(ControlItem target) {
        // Only the four mode items have layouts. Every other item returns null, which sends
        // setItemEnabled and setItemVisible on to the button and switch lookups.
        if (target == ControlItem.FOCUS_MODE) {
            return  this.focusModeLayout;
        }
        if (target == ControlItem.IRIS_MODE) {
            return  this.irisModeLayout;
        }
        if (target == ControlItem.ND_MODE) {
            return  this.ndModeLayout;
        }
        if (target == ControlItem.ND_MODE_SUB) {
            return  this.ndSubModeLayout;
        }
        return null;
    }

    /**
     * Standard View constructors. All control fields stay unset until onFinishInflate runs.
     */
    public MonitorIrisFocusControlLandscapeLayout(Context context) {
        super(context);
    }

    public MonitorIrisFocusControlLandscapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorIrisFocusControlLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
