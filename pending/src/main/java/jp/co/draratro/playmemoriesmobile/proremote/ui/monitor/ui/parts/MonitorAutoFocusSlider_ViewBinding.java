/*
 * Binds the auto-focus slider's label, value text, scale container, seek bar and current-value
 * pop-up into a MonitorAutoFocusSlider, and releases them on unbind. The constructor resolves each
 * id under source with a type check. A layout that lacks any of the five views, or holds one of
 * another class, therefore fails at construction. After unbind the target keeps no reference to
 * these views and the binding forgets the target, so only one unbind call is allowed.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class MonitorAutoFocusSlider_ViewBinding implements Unbinder {
    private MonitorAutoFocusSlider target;

    public MonitorAutoFocusSlider_ViewBinding(MonitorAutoFocusSlider target, View source) {
        this.target = target;

        target.mAutoFocusTextView = Utils.findRequiredViewAsType(source, R.id.sliderTextView, "field 'mAutoFocusTextView'", TextView.class);
        target.mAutoFocusValueTextView = Utils.findRequiredViewAsType(source, R.id.sliderValueTextView, "field 'mAutoFocusValueTextView'", TextView.class);
        target.mSliderScaleViewLayout = Utils.findRequiredViewAsType(source, R.id.sliderScaleViewLayout, "field 'mSliderScaleViewLayout'", ConstraintLayout.class);
        target.mAutoFocusSlider = Utils.findRequiredViewAsType(source, R.id.autoFocusSlider, "field 'mAutoFocusSlider'", SeekBar.class);
        // The pop-up is a project view class, so the type check here is against
        // MonitorSliderCurrentPopUpView rather than a framework widget.
        target.mSliderCurrentValuePopUpView = Utils.findRequiredViewAsType(source, R.id.sliderCurrentValuePopUpView, "field 'mSliderCurrentValuePopUpView'", MonitorSliderCurrentPopUpView.class);
    }

    @Override
    public void unbind() {
        MonitorAutoFocusSlider target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutoFocusTextView = null;
        target.mAutoFocusValueTextView = null;
        target.mSliderScaleViewLayout = null;
        target.mAutoFocusSlider = null;
        target.mSliderCurrentValuePopUpView = null;
    }
}
