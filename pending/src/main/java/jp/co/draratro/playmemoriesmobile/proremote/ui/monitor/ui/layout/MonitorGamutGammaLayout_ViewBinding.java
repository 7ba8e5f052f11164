/*
 * Binds the gamut/gamma menu's three AlsaceTitleValueView rows (mood, user LUT management and base
 * look) into the layout's fields by resource id. unbind nulls all three fields along with the
 * bound reference, so only the first call succeeds and later calls throw IllegalStateException.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

public class MonitorGamutGammaLayout_ViewBinding implements Unbinder {
    private MonitorGamutGammaLayout boundGamutGammaLayout;

    public MonitorGamutGammaLayout_ViewBinding(MonitorGamutGammaLayout target, View source) {
        this.boundGamutGammaLayout = target;
        // Each lookup fails with an error naming the quoted field if its id is absent or has
        // another type, so none of the three fields is left null after construction.
        target.mMood = Utils.findRequiredViewAsType(source, R.id.main_menu_gamut_gamma_mood, "field 'mMood'", AlsaceTitleValueView.class);
        target.mManageUserLut = Utils.findRequiredViewAsType(source, R.id.main_menu_gamut_gamma_manage_user_lut, "field 'mManageUserLut'", AlsaceTitleValueView.class);
        target.mBaseLook = Utils.findRequiredViewAsType(source, R.id.main_menu_gamut_gamma_base_look, "field 'mBaseLook'", AlsaceTitleValueView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MonitorGamutGammaLayout target = this.boundGamutGammaLayout;
        // A null reference here means unbind already ran. The reference is cleared before the
        // fields so that a repeated call is detected.
        if (target != null) {
            this.boundGamutGammaLayout = null;
            target.mMood = null;
            target.mManageUserLut = null;
            target.mBaseLook = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
