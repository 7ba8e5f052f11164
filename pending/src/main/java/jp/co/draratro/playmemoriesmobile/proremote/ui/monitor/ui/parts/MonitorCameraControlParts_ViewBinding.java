/*
 * Fills eleven view fields of a MonitorCameraControlParts: icons, title and value texts, the
 * sub-value row, the delta icon, the title row and the highlight. No listeners are installed, so
 * unbind only has to null these fields after checking that it has not already run. Each lookup is
 * required and type-checked. Every id must therefore be present in source with the expected class,
 * whether or not that part is shown at run time.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorCameraControlParts_ViewBinding implements Unbinder {
    private MonitorCameraControlParts target;

    public MonitorCameraControlParts_ViewBinding(MonitorCameraControlParts target, View source) {
        this.target = target;

        // The auto and bokeh icons, the main image, the value image and the delta icon are all
        // bound as AlphaImageViewLight. Swapping any of them for another image class in the layout
        // makes binding fail here.
        target.mAutoIcon = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonAutoIcon, "field 'mAutoIcon'", AlphaImageViewLight.class);
        target.mBokehIcon = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonBokehIcon, "field 'mBokehIcon'", AlphaImageViewLight.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonTitle, "field 'mTitle'", StrokedTextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonImage, "field 'mImage'", AlphaImageViewLight.class);
        target.mValue = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonValue, "field 'mValue'", StrokedTextView.class);
        target.mValueImage = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonValueImage, "field 'mValueImage'", AlphaImageViewLight.class);
        target.mSubValueLayout = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonSubValueLayout, "field 'mSubValueLayout'", LinearLayout.class);
        target.mSubValueText = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonSubValueText, "field 'mSubValueText'", StrokedTextView.class);
        target.mDeltaIcon = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonDeltaIcon, "field 'mDeltaIcon'", AlphaImageViewLight.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonTitleLayout, "field 'mTitleLayout'", LinearLayout.class);
        target.mHighlight = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonHightlight, "field 'mHighlight'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MonitorCameraControlParts target = this.target;
        // Target is cleared before the fields, so a second unbind throws here instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutoIcon = null;
        target.mBokehIcon = null;
        target.mTitle = null;
        target.mImage = null;
        target.mValue = null;
        target.mValueImage = null;
        target.mSubValueLayout = null;
        target.mSubValueText = null;
        target.mDeltaIcon = null;
        target.mTitleLayout = null;
        target.mHighlight = null;
    }
}
