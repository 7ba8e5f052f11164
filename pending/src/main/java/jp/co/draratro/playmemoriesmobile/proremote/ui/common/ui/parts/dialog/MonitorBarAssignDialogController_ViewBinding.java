/*
 * Binds views of the monitor bar assign layout to the controller's package-private fields by
 * resource id, and wires OK and Cancel to onBarAssign and onCancel through debouncing click
 * listeners. unbind reverses this once: it nulls every bound field and detaches both click
 * listeners, and a second call throws.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class MonitorBarAssignDialogController_ViewBinding implements Unbinder {
    /**
     * Controller being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private MonitorBarAssignDialogController target;

    /**
     * Kept so unbind can detach the click listeners after the controller's fields are cleared.
     */
    private View okButtonView;
    private View cancelButtonView;

    public MonitorBarAssignDialogController_ViewBinding(final MonitorBarAssignDialogController controller, View dialogView) {
        target = controller;
        // findRequiredViewAsType throws with a message naming the field when the id is missing or
        // the view has another type.
        controller.mBaseLayout = Utils.findRequiredViewAsType(dialogView, R.id.monitor_bar_assign_layout, "field 'mBaseLayout'", ViewGroup.class);

        controller.mLeftBarAssignSelectButton = Utils.findRequiredViewAsType(dialogView, R.id.monitor_left_bar_assign_select_button, "field 'mLeftBarAssignSelectButton'", Button.class);
        controller.mLeftBarAssignReverseCheck = Utils.findRequiredViewAsType(dialogView, R.id.monitor_left_bar_assign_reverse_check, "field 'mLeftBarAssignReverseCheck'", CheckBox.class);

        controller.mRightBarAssignSelectButton = Utils.findRequiredViewAsType(dialogView, R.id.monitor_right_bar_assign_select_button, "field 'mRightBarAssignSelectButton'", Button.class);
        controller.mRightBarAssignReverseCheck = Utils.findRequiredViewAsType(dialogView, R.id.monitor_right_bar_assign_reverse_check, "field 'mRightBarAssignReverseCheck'", CheckBox.class);

        controller.mBarAssignErrorText = Utils.findRequiredViewAsType(dialogView, R.id.monitor_bar_assign_error_text, "field 'mBarAssignErrorText'", TextView.class);

        controller.mFocusDisplayUnitButton = Utils.findRequiredViewAsType(dialogView, R.id.monitor_focus_display_unit_button, "field 'mFocusDisplayUnitButton'", Button.class);
        controller.mFocusAreaFrameColorButton = Utils.findRequiredViewAsType(dialogView, R.id.monitor_focus_area_frame_color_button, "field 'mFocusAreaFrameColorButton'", Button.class);

        // OK is looked up untyped first so the same view can both be cast into its field and get a
        // listener; the description names both uses for error messages.
        View okButton = Utils.findRequiredView(dialogView, R.id.monitor_bar_assign_button_ok, "field 'mOkButton' and method 'onBarAssign'");
        controller.mOkButton = Utils.castView(okButton, R.id.monitor_bar_assign_button_ok, "field 'mOkButton'", Button.class);
        okButtonView = okButton;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // onBarAssign twice.
        okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                controller.onBarAssign(p0);
            }
        });

        View cancelButton = Utils.findRequiredView(dialogView, R.id.monitor_bar_assign_button_cancel, "field 'mCancelButton' and method 'onCancel'");
        controller.mCancelButton = Utils.castView(cancelButton, R.id.monitor_bar_assign_button_cancel, "field 'mCancelButton'", Button.class);
        cancelButtonView = cancelButton;
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                controller.onCancel(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MonitorBarAssignDialogController controller = target;
        // A second unbind throws instead of being ignored.
        if (controller == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        controller.mBaseLayout = null;

        controller.mLeftBarAssignSelectButton = null;
        controller.mLeftBarAssignReverseCheck = null;

        controller.mRightBarAssignSelectButton = null;
        controller.mRightBarAssignReverseCheck = null;

        controller.mBarAssignErrorText = null;

        controller.mFocusDisplayUnitButton = null;
        controller.mFocusAreaFrameColorButton = null;

        controller.mOkButton = null;

        controller.mCancelButton = null;

        // Removing the listeners stops the views from calling into the controller after unbind.
        okButtonView.setOnClickListener(null);
        okButtonView = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
