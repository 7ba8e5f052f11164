/*
 * Wraps one mode change button found among this view's descendants and exposes its selected index
 * and mode. onFinishInflate finds the button and registers a MultiRoleHandler that targets this
 * layout as the button's callback. setupModes later feeds the button new mode lists, unless a
 * touch is in progress.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton;

import unnamed.ErrorHandler;
import unnamed.LabelProvider;
import unnamed.MultiRoleHandler;
import unnamed.MediaUtils;
import unnamed.ControlItem;
import unnamed.ToggleListener;

/**
 * Mode change layout for Monitor Mode Change button
 */
public class MonitorModeChangeLayout extends MonitorModeChangeBaseLayout {
    public MonitorModeChangeButton modeChangeButton;
    /**
     * Listener handed in by the latest setupModes call that got past the touch check.
     */
    public ToggleListener callback;


    public MonitorModeChangeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MonitorModeChangeLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public int getSelectedIndex()
    {
        return modeChangeButton.getSelectedIndex();
    }

    public LabelProvider getSelectedMode()
    {
        return modeChangeButton.getSelectedMode();
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();
        final MonitorModeChangeButton button = (MonitorModeChangeButton) MediaUtils.findViewByIdRecursive(this,
                R.id.monitor_mode_change_button);

        // When the button is missing, ErrorHandler.raise is called with the button's resource
        // name, and modeChangeButton stays null.
        if (button != null)
        {
            modeChangeButton = button;
            final MultiRoleHandler handler = new MultiRoleHandler(1);
            handler.target = this;
            button.setCallback(handler);
            return;
        }
        ErrorHandler.raise(
            "Missing required view with ID: "
            .concat(getResources().getResourceName(R.id.monitor_mode_change_button))
        );
    }

    @Override
    public final LabelProvider createModeItem(final int index)
    {
        // An out-of-range index or an unresolved button returns null instead of throwing; with
        // three items, an index of 3 or -1 gives null.
        if (modeChangeButton == null || modeChangeButton.getItemCount() <= index || index < 0)
        {
            return null;
        }

        return modeChangeButton.getModeAt(index);
    }

    @Override
    public final void setupModes(final List modes, final int selectedIndex,
                              final ControlItem item, final Boolean extraFlag, final ToggleListener callback)
    {
        // While getTouching() reports true, the new modes and callback are dropped entirely, so
        // the list being touched does not change during that time.
        if (getTouching())
        {
            return;
        }
        if (modeChangeButton != null)
        {
            modeChangeButton.setVisibility(VISIBLE);
            this.callback = null;
        }
        this.callback = callback;
        // The item argument is not forwarded; the button receives ControlItem.NONE together with
        // the list, the selected index and the flag.
        modeChangeButton.setModes(modes, selectedIndex, ControlItem.NONE, extraFlag);
    }
}
