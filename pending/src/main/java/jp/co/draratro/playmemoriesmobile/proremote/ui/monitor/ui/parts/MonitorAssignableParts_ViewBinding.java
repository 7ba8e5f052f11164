/*
 * Fills the three view fields of a MonitorAssignableParts from its source view and clears them
 * again on unbind. Each lookup goes through Butterknife, which throws if an id is absent or if the
 * view has another type. unbind works once: it nulls the stored target before clearing, so a
 * second call throws IllegalStateException.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorAssignableParts_ViewBinding implements Unbinder {
    private MonitorAssignableParts target;

    public MonitorAssignableParts_ViewBinding(MonitorAssignableParts target, View source) {
        this.target = target;

        // Icon, name and layout must all exist in source; binding stops with an exception at the
        // first one that is missing.
        target.mAssignableIcon = Utils.findRequiredViewAsType(source, R.id.assignableIcon, "field 'mAssignableIcon'", AlphaImageViewLight.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.assignableName, "field 'mName'", StrokedTextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.assignableButtonLayout, "field 'mLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MonitorAssignableParts target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAssignableIcon = null;
        target.mName = null;
        target.mLayout = null;
    }
}
