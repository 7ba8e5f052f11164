/*
 * Binds the gain menu's single base ISO/EI switch row, an AlsaceTitleValueView found by id in the
 * source view, into the layout's field. unbind clears that field and the bound reference, so only
 * the first call succeeds and any later one throws IllegalStateException.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

public class MonitorGainMenuLayout_ViewBinding implements Unbinder {
    private MonitorGainMenuLayout boundGainMenuLayout;

    public MonitorGainMenuLayout_ViewBinding(MonitorGainMenuLayout target, View source) {
        this.boundGainMenuLayout = target;
        // This throws during construction if the id is absent or the view is not an
        // AlsaceTitleValueView.
        target.mGainBaseIsoSwitchEI = Utils.findRequiredViewAsType(source, R.id.main_menu_gain_base_iso_switch_ei, "field 'mGainBaseIsoSwitchEI'", AlsaceTitleValueView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MonitorGainMenuLayout target = this.boundGainMenuLayout;
        if (target != null) {
            this.boundGainMenuLayout = null;
            target.mGainBaseIsoSwitchEI = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
