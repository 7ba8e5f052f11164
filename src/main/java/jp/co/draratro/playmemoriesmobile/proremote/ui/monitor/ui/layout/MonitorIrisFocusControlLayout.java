/*
 * Abstract base for the iris and focus control panels. Subclasses implement the abstract setters,
 * and this class supplies helpers that label sliders, buttons and switches from the ordinal of
 * their ControlItem and attach ControlListener or CheckedChangeHandler instances owned by this
 * layout. A block of concrete wrappers at the end maps the names the advanced focus layouts call
 * onto those abstract members, so several names reach the same implementation. The callbacks field
 * starts as a NoOpDeviceCallbacks, so it is non-null from construction.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSwitch;

import unnamed.CheckedChangeHandler;
import unnamed.ControlItem;
import unnamed.ControlListener;
import unnamed.DeviceCallbacks;
import unnamed.ImagerType;
import unnamed.NoOpDeviceCallbacks;

public abstract class MonitorIrisFocusControlLayout extends ConstraintLayout
{
    public static final int UNSET = 0;
    public ImagerType imagerType;
    public DeviceCallbacks callbacks = new NoOpDeviceCallbacks(8);
    public boolean focusLocked = false;
    public boolean controlsEnabled = true;
    public boolean isUpdating = false;

    public MonitorIrisFocusControlLayout(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MonitorIrisFocusControlLayout(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public MonitorIrisFocusControlLayout(final Context context)
    {
        super(context);
    }

    /**
     * Implemented by each subclass; here it is reached only through setItemsEnabled and
     * setFocusItemsEnabled.
     */
    public abstract void setupModeItems(ControlItem item, List modes, boolean allowAutoFocus);

    // The label and listener depend on the ordinal of the control item.
    public final void configureSlider(final ControlItem item, final MonitorAutoFocusSlider slider)
    {
        // Ordinals 3 and 4 each get a label and a ControlListener with its own code as the
        // position strategy. Any other item leaves the slider's label and strategy as they were.
        // Because the switch is on ordinal, reordering ControlItem's constants changes which item
        // gets which label.
        switch (item.ordinal()) {
            case 3: {
                slider.setSliderTextView(getResources().getString(R.string.button));
                ControlListener sliderListener = new ControlListener(0);
                sliderListener.owner = this;
                slider.positionStrategy = sliderListener;
                break;
            }
            case 4: {
                slider.setSliderTextView(getResources().getString(R.string.slider));
                ControlListener sliderListener = new ControlListener(1);
                sliderListener.owner = this;
                slider.positionStrategy = sliderListener;
                break;
            }
            default:
                break;
        }
    }

    public final void configureButtons(final List<MonitorCameraControlItemButton> buttons)
    {
        // Buttons whose tag ordinal is 1 to 4 are labelled, with 3 and 4 using the same strings
        // the slider uses. Every button, labelled or not, gets a ControlListener with code 2 owned
        // by this layout. An empty list does nothing.
        for (MonitorCameraControlItemButton button : buttons) {
            switch (button.getTag().ordinal()) {
                case 1:
                    button.setFunctionName(getResources().getString(R.string.button_01ab));
                    break;
                case 2:
                    button.setFunctionName(getResources().getString(R.string.button_0184));
                    break;
                case 3:
                    button.setFunctionName(getResources().getString(R.string.button));
                    break;
                case 4:
                    button.setFunctionName(getResources().getString(R.string.slider));
                    break;
                default:
                    break;
            }
            ControlListener clickHandler = new ControlListener(2);
            clickHandler.owner = this;
            button.clickHandler = clickHandler;
        }
    }

    public final void configureSwitches(final List<MonitorCameraControlSwitch> switches)
    {
        for (MonitorCameraControlSwitch buttonSwitch : switches) {
            // The tag is cast to ControlItem, so each switch's tag must be one: a missing tag
            // throws NullPointerException and any other type throws ClassCastException.
            switch (((ControlItem) buttonSwitch.getTag()).ordinal()) {
                case 0:
                    buttonSwitch.setFunctionName(getResources().getString(R.string.button_switch));
                    break;
                case 5:
                    buttonSwitch.setFunctionName(getResources().getString(R.string.button_switch_0085));
                    break;
                case 6:
                    buttonSwitch.setFunctionName(getResources().getString(R.string.button_switch_0086));
                    break;
                default:
                    break;
            }
            // Each switch gets its own handler that holds both this layout and the switch it
            // serves. Only ordinals 0, 5 and 6 get labels, but every switch gets a handler.
            CheckedChangeHandler checkedChangeHandler = new CheckedChangeHandler(1);
            checkedChangeHandler.owner = this;
            checkedChangeHandler.target = buttonSwitch;
            buttonSwitch.setOnCheckChangedListener(checkedChangeHandler);
        }
    }

    public abstract void resetControls();

    public abstract void setItemValue(ControlItem item, int value);

    public abstract void setItemText(ControlItem item, String text);

    public abstract void setItemChecked(ControlItem item, boolean isButtonChecked);

    public abstract void setStatusText(String text);

    public abstract void setItemVisible(ControlItem item, boolean isVisible);

    public abstract void setItemState(ControlItem item, Boolean isExecutable);

    public abstract void updateButtonStates(boolean first, boolean second);

    public abstract void setAfParamsVisibility(boolean visible);

    public abstract void setBarSettingButtonEnabled(boolean isEnabled);

    public abstract void setBarSettingsButtonVisibility(boolean shouldShow);

    public abstract void setControlViewVisibility(final ImagerType imager);

    public abstract void setFullMF(final boolean enable);

    public abstract void setNdClearButtonListener(final View.OnClickListener listener);

    public abstract void setRecButtonEnabled(boolean enabled);

    public abstract void setRecLockButtonEnabled(boolean enabled);

    public abstract void setPanelVisibility(boolean barControlVisible, boolean afFocusVisible, boolean afExposureVisible);

    public abstract void setFocusEnabled(boolean isEnabled);

    public abstract MonitorButtonPositionAdjustedModeChangeLayout getModeLayout(ControlItem item);
    /** The rec button: selected while recording, enabled only when enabled and not blocked. */
    public abstract void setRecButtonState(boolean recording, boolean enabled, boolean blocked);

    public abstract void setRecLockChecked(boolean checked);

    /** The advanced focus layout that holds this control (set by the portrait one after binding). */
    public MonitorAdvancedFocusLayout parentLayout;

    // The names the advanced focus layouts call this control by, handed on to its own members.

    /** The rec button's two states (recording, usable). */
    public void setRecordingState(boolean recording, boolean enabled) {
        // recording is passed as the first argument and enabled as the second.
        updateButtonStates(recording, enabled);
    }

    /** The preview (magnify) state enables or disables the controls. */
    public void setControlsEnabled(boolean enabled) {
        setFocusEnabled(enabled);
    }

    /**
     * Same as setControlsEnabled: both end in setFocusEnabled.
     */
    public void updateControlsEnabled(boolean enabled) {
        setFocusEnabled(enabled);
    }

    /** An item's flag (whether it can run now). */
    public void setItemFlag(ControlItem item, Boolean flag) {
        // The flag is a Boolean, so null passes through to setItemState unchanged.
        setItemState(item, flag);
    }

    /** Which of the bar control, AF focus and AF exposure panels show. */
    public void setFocusControls(boolean barControlVisible, boolean afFocusVisible, boolean afExposureVisible) {
        setPanelVisibility(barControlVisible, afFocusVisible, afExposureVisible);
    }

    /** An item's modes, and whether auto focus may be picked among them. */
    public void setItemsEnabled(ControlItem item, List modes, boolean allowAutoFocus) {
        setupModeItems(item, modes, allowAutoFocus);
    }

    /**
     * Same forwarding as setItemsEnabled, under another name.
     */
    public void setFocusItemsEnabled(ControlItem item, List modes, boolean allowAutoFocus) {
        setupModeItems(item, modes, allowAutoFocus);
    }

    /** Focus assist turned on: the control's setting buttons are put back to their rest state. */
    public void setFocusAssistActive() {
        resetControls();
    }

    public void disableSettingButtons() {
        // Same as setFocusAssistActive: both reset through resetControls.
        resetControls();
    }

    /** Enables or disables one item of the control. */
    public abstract void setItemEnabled(ControlItem item, boolean enabled);

    /** The mode change layout of an item. */
    public MonitorButtonPositionAdjustedModeChangeLayout getModeChangeLayout(ControlItem item) {
        return getModeLayout(item);
    }
}
