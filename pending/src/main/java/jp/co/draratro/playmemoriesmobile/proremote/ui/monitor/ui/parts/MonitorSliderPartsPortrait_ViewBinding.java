/*
 * Extends the base slider-parts binding with four more views for the portrait variant, all looked
 * up in the same source hierarchy. The super constructor first sets up the base bindings and
 * listeners. unbind clears this class's fields and then hands off to the base unbind.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorZoomMeterBarLayout;

public class MonitorSliderPartsPortrait_ViewBinding extends MonitorSliderParts_ViewBinding {
    /**
     * Kept apart from the base class's own target field so each level can check and clear its own
     * bindings.
     */
    private MonitorSliderPartsPortrait target;

    public MonitorSliderPartsPortrait_ViewBinding(MonitorSliderPartsPortrait target, View source) {
        super(target, source);

        this.target = target;

        // Uses the same resource ID that the base binding looks up for its slider bar layout, so
        // this resolves to that same view without adding a second touch listener.
        target.mSliderBarLayout = Utils.findRequiredViewAsType(source, 2131297818, "field 'mSliderBarLayout'", ConstraintLayout.class);
        target.mCurrentValueText = Utils.findRequiredViewAsType(source, 2131297821, "field 'mCurrentValueText'", StrokedTextView.class);
        target.mCurrentValueTextSub = Utils.findRequiredViewAsType(source, 2131297822, "field 'mCurrentValueTextSub'", StrokedTextView.class);
        target.mZoomMeterBar = Utils.findRequiredViewAsType(source, 2131297838, "field 'mZoomMeterBar'", MonitorZoomMeterBarLayout.class);
    }

    @Override
    public void unbind() {
        MonitorSliderPartsPortrait target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSliderBarLayout = null;
        target.mCurrentValueText = null;
        target.mCurrentValueTextSub = null;
        target.mZoomMeterBar = null;

        // Runs only after this class's fields are cleared; a repeated unbind throws at this
        // class's check and never reaches the base.
        super.unbind();
    }
}
