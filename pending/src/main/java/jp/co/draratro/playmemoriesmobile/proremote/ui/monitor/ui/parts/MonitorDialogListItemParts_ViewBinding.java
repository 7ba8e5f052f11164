/*
 * Binds the text and left icon of a MonitorDialogListItemParts from its source view and clears
 * them on unbind. Both ids are required, and a second unbind throws because the stored target is
 * already null.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class MonitorDialogListItemParts_ViewBinding implements Unbinder {
    private MonitorDialogListItemParts target;

    public MonitorDialogListItemParts_ViewBinding(MonitorDialogListItemParts target, View source) {
        this.target = target;

        // This is a plain TextView here, while MonitorListItemParts binds the same listText id as
        // a StrokedTextView.
        target.mText = Utils.findRequiredViewAsType(source, R.id.listText, "field 'mText'", TextView.class);
        target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.listLeftIcon, "field 'mLeftIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MonitorDialogListItemParts target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;
        target.mLeftIcon = null;
    }
}
