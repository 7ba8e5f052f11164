/*
 * Checked-change listener whose kind picks one of two routes: kind 0 passes the target chip to a
 * ValueMapper2, and any other kind forwards the switch's ControlItem tag and new state to the iris
 * and focus layout's callbacks.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorIrisFocusControlLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.usersurvey.CustomChip;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener
{
    public View target;
    public Object owner;
    public final int kind;
    
    public CheckedChangeHandler(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        switch (this.kind) {
            case 0: {
                final ValueMapper2 mapper = (ValueMapper2)this.owner;
                final CustomChip chip = (CustomChip)this.target;
                // Throws NullPointerException if no button is passed; this route ignores the
                // checked state.
                compoundButton.getClass();
                mapper.map(chip);
                return;
            }
            default: {
                final MonitorIrisFocusControlLayout monitorIrisFocusControlLayout = (MonitorIrisFocusControlLayout)this.owner;
                final View monitorCameraControlSwitch = (MonitorCameraControlSwitch)this.target;
                // Changes made while the layout is updating are dropped, so no callback fires for
                // them.
                if (monitorIrisFocusControlLayout.isUpdating) {
                    return;
                }
                final ControlItem tag = (ControlItem)monitorCameraControlSwitch.getTag();
                monitorIrisFocusControlLayout.callbacks.onSwitchChanged(tag, isChecked);
                return;
            }
        }
    }
}
