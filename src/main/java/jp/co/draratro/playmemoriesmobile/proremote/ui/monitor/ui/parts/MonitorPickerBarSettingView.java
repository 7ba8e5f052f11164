/*
 * Holds the shared behaviour of a monitor picker bar: enabling, selecting, showing and labelling
 * buttons by id, while a subclass supplies the views through getButtonLayout, getButtonIcon and
 * getButtonText. Every enable path first combines the requested state with the MONITOR_LOCK
 * preference, so while the lock is set all buttons stay disabled and dimmed to ALPHA_40 whatever
 * the caller asks. getButtonLayout must return a view for every id passed here, because no method
 * checks it for null.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.Cache;
import unnamed.MonitorConstants;
import unnamed.NoOpDeviceCallbacks;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;

public abstract class MonitorPickerBarSettingView extends ConstraintLayout {

    public Cache cache = new NoOpDeviceCallbacks(10);

    public MonitorPickerBarSettingView(Context context) {
        super(context);
    }

    public MonitorPickerBarSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorPickerBarSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void updateButtonState(int buttonId, boolean isEnabled) {
        // The effective state is true only when enabling was requested and MONITOR_LOCK is false,
        // with an absent key counting as false. For example, a request for true while the lock is
        // set gives false and alpha ALPHA_40.
        if (isEnabled && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)) {
            isEnabled = true;
        } else {
            isEnabled = false;
        }
        getButtonLayout(buttonId).setEnabled(isEnabled);

        // Text and icon are optional per button, so each is checked for null and then dimmed to
        // ALPHA_40 or restored to ALPHA_100 together with the layout.
        if (getButtonText(buttonId) != null) {
            getButtonText(buttonId).setAlpha(isEnabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
        }

        if (getButtonIcon(buttonId) != null) {
            getButtonIcon(buttonId).setAlpha(isEnabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
        }
    }

    /** The names the landscape (setButtonState) and portrait (setButtonEnabled) layouts call updateButtonState by. */
    public void setButtonState(int buttonId, boolean isEnabled) {
        updateButtonState(buttonId, isEnabled);
    }

    public void setButtonEnabled(int buttonId, boolean isEnabled) {
        updateButtonState(buttonId, isEnabled);
    }

    /**
     * Applies the same lock rule as updateButtonState to ids 1 and 2 together. Only their icons
     * are faded; any text they have is left as it is.
     */
    public void setEnableMaxMinButton(boolean enable) {
        if (enable && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)) {
            enable = true;
        } else {
            enable = false;
        }
        float alpha = enable ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40;

        getButtonLayout(1).setEnabled(enable);
        if (getButtonIcon(1) != null) {
            getButtonIcon(1).setAlpha(alpha);
        }

        getButtonLayout(2).setEnabled(enable);
        if (getButtonIcon(2) != null) {
            getButtonIcon(2).setAlpha(alpha);
        }
    }

    /**
     * Ids 3 and 4 are expected to have text views, since getButtonText is used here without a null
     * check. Only the text is faded, not any icon.
     */
    public void setEnableSpeedMagnificationButton(boolean enable) {
        if (enable && !PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false)) {
            enable = true;
        } else {
            enable = false;
        }
        float alpha = enable ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40;

        getButtonLayout(3).setEnabled(enable);
        getButtonText(3).setAlpha(alpha);

        getButtonLayout(4).setEnabled(enable);
        getButtonText(4).setAlpha(alpha);
    }

    public void setMagnificationButtonText(String text) {
        getButtonText(4).setText(text);
    }

    public void setMaxButtonStatus(boolean selected) {
        getButtonLayout(1).setSelected(selected);
    }

    /**
     * INVISIBLE rather than GONE keeps both buttons' space in the layout, so neighbouring views do
     * not shift when they are hidden.
     */
    public void setMaxMinButtonVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        getButtonLayout(1).setVisibility(visibility);
        getButtonLayout(2).setVisibility(visibility);
    }

    public void setMinButtonStatus(boolean selected) {
        getButtonLayout(2).setSelected(selected);
    }

    public void setSpeedButtonText(String text) {
        getButtonText(3).setText(text);
    }

    public abstract LinearLayout getButtonLayout(int buttonId);

    public abstract AlphaImageView getButtonIcon(int buttonId);

    public abstract StrokedTextView getButtonText(int buttonId);
}
