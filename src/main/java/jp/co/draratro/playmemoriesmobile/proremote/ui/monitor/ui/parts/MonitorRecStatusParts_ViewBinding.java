/*
 * Binds the recording status icon and the remaining-time text from a source hierarchy onto a
 * MonitorRecStatusParts, and unbind clears both fields, once only.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorRecStatusParts_ViewBinding implements Unbinder {
    private MonitorRecStatusParts target;

    public MonitorRecStatusParts_ViewBinding(MonitorRecStatusParts target, View source) {
        this.target = target;

        // The quoted name is only text for the exception thrown when the ID is missing or the view
        // is not an ImageView; the view itself goes to statusImage.
        target.statusImage = Utils.findRequiredViewAsType(source, 2131297797, "field 'mStatusIcon'", ImageView.class);
        target.remainingTimeText = Utils.findRequiredViewAsType(source, 2131297798, "field 'mStatusText'", StrokedTextView.class);
    }

    @Override
    public void unbind() {
        MonitorRecStatusParts target = this.target;
        // A second call throws because the first one set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusImage = null;
        target.remainingTimeText = null;
    }
}
