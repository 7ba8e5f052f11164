/*
 * Binds a pop-up icon and a current-value text view from a source hierarchy onto a
 * MonitorSliderCurrentPopUpView; no listeners are attached, so unbind only nulls the two fields.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MonitorSliderCurrentPopUpView_ViewBinding implements Unbinder {
    private MonitorSliderCurrentPopUpView target;

    public MonitorSliderCurrentPopUpView_ViewBinding(MonitorSliderCurrentPopUpView target, View source) {
        this.target = target;

        target.popUpIcon = Utils.findRequiredViewAsType(source, 2131297831, "field 'popUpIcon'", ImageView.class);
        // Looked up as a plain TextView, so a StrokedTextView or any other TextView subclass at
        // this ID is also accepted.
        target.currentValueTextView = Utils.findRequiredViewAsType(source, 2131297820, "field 'currentValueTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MonitorSliderCurrentPopUpView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes a repeat unbind fail at the check above.
        this.target = null;

        target.popUpIcon = null;
        target.currentValueTextView = null;
    }
}
