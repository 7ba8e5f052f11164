/*
 * Shows a labelled switch. After inflation it binds its child views through SelectionRequest.bind
 * and reports each checked change of the switch to an optional BooleanListener. setSwitchChecked
 * changes the state without reporting it, and setEnabled passes the state to every child and dims
 * the label. binding stays null until onFinishInflate runs, so setText, setSwitchChecked and
 * setEnabled need inflation first.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.BooleanListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MonitorConstants;
import unnamed.SelectionRequest;

public final class MonitorSwitch extends ConstraintLayout {
    public MonitorSwitch(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of i marks the attribute set as omitted, in which case null is passed on.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public MonitorSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MonitorSwitch(Context context) {
        // Mask 2 means the attribute set becomes null.
        this(context, null, 2, null);
    }

    public SelectionRequest binding;
    public BooleanListener callback;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        SelectionRequest bind = SelectionRequest.bind(this);

        this.binding = bind;

        ((AlphaSwitch) bind.switchView).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The callback is read when the change happens, so with none set, or one cleared by
            // setSwitchChecked, nothing is reported.
            if (callback != null) {
                callback.onChanged(isChecked);
            }
        });
    }

    public final void setCallback(BooleanListener changeHandler) {
        this.callback = changeHandler;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);

        // Walks direct children only; nested views are not reached.
        Iterator<View> iterator = ViewGroupKt.iterator(this);
        while (true) {
            if (iterator.hasNext()) {
                iterator.next().setEnabled(isEnabled);
            } else {
                SelectionRequest selectionRequest = this.binding;

                ((StrokedTextView) selectionRequest.textView).setAlpha(isEnabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
                return;
            }
        }
    }

    public final void setSwitchChecked(boolean isChecked) {
        BooleanListener callback = this.callback;

        // Clearing the callback during setChecked means the listener above finds null, so a change
        // made in code is not reported back. The saved callback is restored afterwards.
        this.callback = null;

        SelectionRequest selectionRequest = this.binding;

        ((AlphaSwitch) selectionRequest.switchView).setChecked(isChecked);

        this.callback = callback;
    }

    public final void setText(String str) {
        SelectionRequest selectionRequest = this.binding;
        ((StrokedTextView) selectionRequest.textView).setText(str);
    }
}
