/*
 * Binds the focus picker bar's two extra views on top of those bound by the parent picker-bar
 * binding. The super constructor runs first and fills the inherited fields. Then the color bar and
 * the "not supported" text view are looked up in the same source view. unbind clears the two local
 * fields before delegating to the parent's unbind, and throws if it was already called.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.ColorbarView;

public class MonitorFocusPickerBarLayout_ViewBinding extends MonitorPickerBarLayout_ViewBinding {
    /**
     * Kept separately from the parent's own reference; null marks this level as already unbound.
     */
    private MonitorFocusPickerBarLayout boundFocusPickerBarLayout;

    public MonitorFocusPickerBarLayout_ViewBinding(MonitorFocusPickerBarLayout target, View source) {
        super(target, source);
        this.boundFocusPickerBarLayout = target;
        target.mColorBarView = Utils.findRequiredViewAsType(source, R.id.monitor_colorbar_view, "field 'mColorBarView'", ColorbarView.class);
        target.mFocusValueControlNotSupportedTextView = Utils.findRequiredViewAsType(source, R.id.focus_value_control_not_supported_text, "field 'mFocusValueControlNotSupportedTextView'", TextView.class);
    }

    @Override // jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPickerBarLayout_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MonitorFocusPickerBarLayout target = this.boundFocusPickerBarLayout;
        if (target != null) {
            this.boundFocusPickerBarLayout = null;
            target.mColorBarView = null;
            target.mFocusValueControlNotSupportedTextView = null;
            // The parent's unbind runs only after this level's fields are cleared, and it then
            // clears the inherited fields and makes its own already-cleared check.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
