/*
 * Binds a MonitorListItemParts' texts, info and setting icons, left icon, and radio button with
 * its layout, then reads two icon sizes from resources. Views are looked up under source with
 * required, type-checked lookups, and the sizes come from the Resources of source's context.
 * unbind clears the eight view fields and the stored target, and fails on a second call.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorListItemParts_ViewBinding implements Unbinder {
    private MonitorListItemParts target;

    public MonitorListItemParts_ViewBinding(MonitorListItemParts target, View source) {
        this.target = target;

        target.mText = Utils.findRequiredViewAsType(source, R.id.listText, "field 'mText'", StrokedTextView.class);
        target.mTextPrefix = Utils.findRequiredViewAsType(source, R.id.listTextPrefix, "field 'mTextPrefix'", StrokedTextView.class);
        target.mExtendedIsoNumValueText = Utils.findRequiredViewAsType(source, R.id.extendedIsoNumValueText, "field 'mExtendedIsoNumValueText'", StrokedTextView.class);
        target.mInfoIcon = Utils.findRequiredViewAsType(source, R.id.listInfoIcon, "field 'mInfoIcon'", LinearLayout.class);
        target.mSettingIcon = Utils.findRequiredViewAsType(source, R.id.listSettingIcon, "field 'mSettingIcon'", LinearLayout.class);
        target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.listLeftIcon, "field 'mLeftIcon'", ImageView.class);
        target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.listRadioButton, "field 'mRadioButton'", RadioButton.class);
        target.mRadioButtonLayout = Utils.findRequiredViewAsType(source, R.id.listRadioButtonLayout, "field 'mRadioButtonLayout'", LinearLayout.class);
        // Sizes are read through getDimensionPixelSize, which rounds each dimension to a whole
        // pixel count and gives at least one pixel for a nonzero value. They therefore follow the
        // density of source's context.
        Resources res = source.getContext().getResources();
        target.mDeltaIconSize = res.getDimensionPixelSize(R.dimen.list_base_cell_setting_item_delta_icon_size);
        target.mIconSize = res.getDimensionPixelSize(R.dimen.list_base_cell_setting_item_icon_size);
    }

    @Override
    public void unbind() {
        MonitorListItemParts target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are nulled here; mDeltaIconSize and mIconSize are ints and keep their
        // values after unbind.
        target.mText = null;
        target.mTextPrefix = null;
        target.mExtendedIsoNumValueText = null;
        target.mInfoIcon = null;
        target.mSettingIcon = null;
        target.mLeftIcon = null;
        target.mRadioButton = null;
        target.mRadioButtonLayout = null;
    }
}
