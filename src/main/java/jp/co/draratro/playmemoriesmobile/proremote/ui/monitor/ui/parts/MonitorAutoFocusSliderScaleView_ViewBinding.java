/*
 * Binds the scale label and the rectangle under it into a MonitorAutoFocusSliderScaleView and
 * clears both on unbind. Both ids are required and type-checked against the project's
 * StrokedTextView and AlphaView. A second unbind throws because the stored target is cleared on
 * the first.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorAutoFocusSliderScaleView_ViewBinding implements Unbinder {
    private MonitorAutoFocusSliderScaleView target;

    public MonitorAutoFocusSliderScaleView_ViewBinding(MonitorAutoFocusSliderScaleView target, View source) {
        this.target = target;

        target.scaleText = Utils.findRequiredViewAsType(source, R.id.sliderScaleTextView, "field 'mAutoFocusScaleTextView'", StrokedTextView.class);
        target.scaleUnderRect = Utils.findRequiredViewAsType(source, R.id.sliderScaleUnderRect, "field 'mAutoFocusScaleUnderRect'", AlphaView.class);
    }

    @Override
    public void unbind() {
        MonitorAutoFocusSliderScaleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these releases the target's hold on its views; no listener was set, so nothing
        // else needs undoing.
        target.scaleText = null;
        target.scaleUnderRect = null;
    }
}
