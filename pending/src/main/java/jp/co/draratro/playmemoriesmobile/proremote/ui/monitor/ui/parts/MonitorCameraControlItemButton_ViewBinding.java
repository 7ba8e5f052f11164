/*
 * Binds a MonitorCameraControlItemButton's function-name label, button layout and button text, and
 * routes taps on the button layout to the target's onClickButton. The button's view is kept in its
 * own field because unbind has to detach that listener after the target's fields are nulled. The
 * constructor must run first and unbind only once; a second unbind throws because the stored
 * target is already cleared.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorCameraControlItemButton_ViewBinding implements Unbinder {
    private MonitorCameraControlItemButton target;

    private View cameraControlItemButtonView;

    public MonitorCameraControlItemButton_ViewBinding(final MonitorCameraControlItemButton target, View source) {
        this.target = target;

        View view;
        target.mCameraControlItemButtonFunctionName = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonFunctionName, "field 'mCameraControlItemButtonFunctionName'", TextView.class);

        // One lookup yields both the typed field and the click source. The description string
        // names both, so a missing id reports which field and method needed it.
        view = Utils.findRequiredView(source, R.id.cameraControlItemButton, "field 'mCameraControlItemButton' and method 'onClickButton'");
        target.mCameraControlItemButton = Utils.castView(view, R.id.cameraControlItemButton, "field 'mCameraControlItemButton'", LinearLayout.class);
        cameraControlItemButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
        target.mCameraControlItemButtonText = Utils.findRequiredViewAsType(source, R.id.cameraControlItemButtonText, "field 'mCameraControlItemButtonText'", StrokedTextView.class);
    }

    @Override
    public void unbind() {
        MonitorCameraControlItemButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCameraControlItemButtonFunctionName = null;
        target.mCameraControlItemButton = null;
        target.mCameraControlItemButtonText = null;

        // Clearing the listener breaks the link from the button view back to the target held by
        // the anonymous class.
        cameraControlItemButtonView.setOnClickListener(null);
        cameraControlItemButtonView = null;
    }
}
