/*
 * Edits a monitor bar settings object through a dialog. bind copies the left and right bar type,
 * the two reverse flags, the focus unit and the focus colour into local strings and booleans and
 * shows them on buttons and checkboxes. Each select button opens one shared list-selection dialog,
 * and its pick updates the matching field. After every pick, OK is disabled and the error text
 * shown when both bars are Off or share a type. OK parses the strings back into the bound settings
 * object and passes it to the subclass's applySettings; setAvailableModes must run before a bar
 * selector opens, or that selector's list is empty.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import camera.CameraCapability;

import dialogs.DialogParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;

import listselect.ListSelectDialog;
import listselect.ListSelectListener;

import monitor.MonitorBarSettings;

/**
 * Dialog controller for Monitor Bar Assign dialog.
 */
public abstract class MonitorBarAssignDialogController extends BaseDialogController<MonitorBarAssignDialogController> implements View.OnClickListener {

    /**
     * Records which button opened the selector, so the shared item-selected callback knows which
     * field to update; NONE is the state before any selector has opened.
     */
    private enum BarAssignTarget {
        CONTROL_LEFT,
        CONTROL_RIGHT,
        FOCUS_UNIT,
        FOCUS_COLOR,
        NONE
    }
    private static final je.b_2 LOGGER = je.c_2.f(MonitorBarAssignDialogController.class);

    private final Context context;
    private MonitorBarSettings barSettings;

    /**
     * Display strings of the pending choices; they are matched against list items by equality and
     * parsed back to enum values with the same context only on OK.
     */
    private String leftBarType;
    private String rightBarType;
    private String focusUnitName;
    private String focusColorName;
    /**
     * Pending reverse flags; they reach barSettings only in onBarAssign.
     */
    private Boolean leftReverse;
    private Boolean rightReverse;
    /**
     * Copy of the list shown in the open selector; onItemSelected indexes into it, so it is
     * replaced on every showSelector call.
     */
    private List<String> options;
    private BarAssignTarget selectedTarget;

    /**
     * The selector currently showing, or null; its dismiss listener resets it to null so the next
     * click builds a new one.
     */
    ListSelectDialog selectionDialog;

    @BindView(R.id.monitor_bar_assign_layout)
    ViewGroup mBaseLayout;
    @BindView(R.id.monitor_left_bar_assign_select_button)
    Button mLeftBarAssignSelectButton;
    @BindView(R.id.monitor_left_bar_assign_reverse_check)
    CheckBox mLeftBarAssignReverseCheck;
    @BindView(R.id.monitor_right_bar_assign_select_button)
    Button mRightBarAssignSelectButton;
    @BindView(R.id.monitor_right_bar_assign_reverse_check)
    CheckBox mRightBarAssignReverseCheck;
    @BindView(R.id.monitor_bar_assign_error_text)
    TextView mBarAssignErrorText;
    @BindView(R.id.monitor_focus_display_unit_button)
    Button mFocusDisplayUnitButton;
    @BindView(R.id.monitor_focus_area_frame_color_button)
    Button mFocusAreaFrameColorButton;
    @BindView(R.id.monitor_bar_assign_button_ok)
    Button mOkButton;
    @BindView(R.id.monitor_bar_assign_button_cancel)
    Button mCancelButton;

    /**
     * Bar type labels filtered by setAvailableModes; null until that call.
     */
    List<String> choices;

    /**
     * The select buttons and checkboxes must already be bound when super returns, since listeners
     * are attached to them here; OK and Cancel are wired separately by the view binding.
     */
    public MonitorBarAssignDialogController(FrameLayout frame, DialogParams params) {
        super(frame, params, R.layout.layout_monitor_bar_assign, BaseDialogController.LayoutStyle.Default);
        context = frame.getContext();
        leftBarType = "";
        rightBarType = "";
        focusUnitName = "";
        focusColorName = "";

        rightReverse = leftReverse = false;
        selectedTarget = BarAssignTarget.NONE;
        options = new ArrayList<>();


        mLeftBarAssignSelectButton.setOnClickListener(this);
        mLeftBarAssignReverseCheck.setOnClickListener(this);
        mRightBarAssignSelectButton.setOnClickListener(this);
        mRightBarAssignReverseCheck.setOnClickListener(this);
        mFocusDisplayUnitButton.setOnClickListener(this);
        mFocusAreaFrameColorButton.setOnClickListener(this);
    }

    /**
     * Gives the button that shows a target's value, used to mark it selected while its selector is
     * open; NONE returns null.
     */
    private Button findButtonForTarget(BarAssignTarget target) {
        switch (target) {
            case CONTROL_LEFT:
                return mLeftBarAssignSelectButton;
            case CONTROL_RIGHT:
                return mRightBarAssignSelectButton;
            case FOCUS_UNIT:
                return mFocusDisplayUnitButton;
            case FOCUS_COLOR:
                return mFocusAreaFrameColorButton;
        }
        return null;
    }

    /**
     * Opens the selector for a target or, if one is already showing, swaps its items in place. The
     * preselected index is value's position in options, or -1 when value is empty or absent.
     * Example: options A, B, C with value B give index 1 for both selection and scroll position.
     */
    private void showSelector(BarAssignTarget target, List<String> options, String value) {
        selectedTarget = target;
        this.options = new ArrayList<>(options);
        int selection = value.isEmpty() ? -1 : this.options.indexOf(value);

        if (selectionDialog == null) {
            findButtonForTarget(target).setSelected(true);
            ListSelectListener listener = new ListSelectListener() {
                @Override
                public void onItemSelected(int i) {
                    // Closes the selector before applying the pick; its dismiss listener clears
                    // selectionDialog and unselects the button.
                    selectionDialog.dismiss();
                    String selected = MonitorBarAssignDialogController.this.options.get(i);
                    switch (selectedTarget) {
                        case CONTROL_LEFT:
                            // Picking a different bar type clears that bar's reverse flag and
                            // checkbox; picking the same type keeps them.
                            if (selected.equals(leftBarType) == false) {
                                leftBarType = selected;
                                mLeftBarAssignSelectButton.setText(leftBarType);
                                leftReverse = false;
                                mLeftBarAssignReverseCheck.setChecked(false);
                            }
                            break;
                        case CONTROL_RIGHT:
                            if (selected.equals(rightBarType) == false) {
                                rightBarType = selected;
                                mRightBarAssignSelectButton.setText(rightBarType);
                                rightReverse = false;
                                mRightBarAssignReverseCheck.setChecked(false);
                            }
                            break;
                        case FOCUS_UNIT:
                            focusUnitName = selected;
                            mFocusDisplayUnitButton.setText(focusUnitName);
                            break;
                        case FOCUS_COLOR:
                            focusColorName = selected;
                            mFocusAreaFrameColorButton.setText(focusColorName);
                            break;
                        case NONE:
                        default:
                            break;
                    }
                    // Runs after every pick, focus unit and colour included: both bars Off or both
                    // the same type activates both select buttons, shows the error and disables
                    // OK.
                    if (isBothOff() || isSameBarType()) {
                        mBarAssignErrorText.setVisibility(View.VISIBLE);
                        mOkButton.setEnabled(false);
                        mLeftBarAssignSelectButton.setActivated(true);
                        mRightBarAssignSelectButton.setActivated(true);
                    } else {
                        mBarAssignErrorText.setVisibility(View.INVISIBLE);
                        mOkButton.setEnabled(true);
                        mLeftBarAssignSelectButton.setActivated(false);
                        mRightBarAssignSelectButton.setActivated(false);
                    }
                }

                @Override
                public void onItemChecked(int i, boolean b) {
                    // Implementation not needed for selector
                }

                @Override
                public void onItemHighlighted(int i) {
                    // Implementation not needed for selector
                }
            };
            // Captures target from this call, so the button unselected is the one that opened this
            // selector even if selectedTarget changes later.
            DismissListener listener2 = new DismissListener() {
                @Override
                public void onDismissed(boolean b) {
                    selectionDialog = null;
                    findButtonForTarget(target).setSelected(false);
                }
            };
            // Scroll position uses the same index as the selection so the current value is in
            // view.
            selectionDialog = (ListSelectDialog) createListSelectDialog().setCancelable(true).setItems(options).setListener(listener).setSelectedIndex(selection).setDismissListener(listener2).setScrollPosition(selection).build().show();
            return;
        } else if (selectionDialog.isDismissing()) {
            return;
        }
        // selectedTarget and this.options were already updated above, so picks map to the new
        // target; only items and selection change here.
        selectionDialog.setItems(options).setSelectedIndex(selection);
    }

    @Override
    protected void onDismiss() {
        if(null != selectionDialog) {
            selectionDialog.dismiss();
        }
    }

    /**
     * Compares parsed enum values, so it depends on parse mapping the display strings back with
     * the same context.
     */
    public Boolean isBothOff() {
        return AdvancedFocusBarType.parse(leftBarType, context) == AdvancedFocusBarType.Off &&
                AdvancedFocusBarType.parse(rightBarType, context) == AdvancedFocusBarType.Off;
    }

    /**
     * Also true when both bars are Off.
     */
    public Boolean isSameBarType() {
        return AdvancedFocusBarType.parse(leftBarType, context) == AdvancedFocusBarType.parse(rightBarType, context);
    }

    /**
     * Builds bar type labels in enum order: Off always, Focus only with ADVANCED_MODE_FOCUS, both
     * Iris types only with ADVANCED_MODE_IRIS_ND; other values are skipped. Example: a set holding
     * only ADVANCED_MODE_IRIS_ND yields the Off, Iris and Iris_Relative labels.
     */
    public MonitorBarAssignDialogController setAvailableModes(Set<CameraCapability.Feature> availableModes) {
        List<String> options = new ArrayList<>();
        for (AdvancedFocusBarType type : AdvancedFocusBarType.values()) {
            switch (type) {
                case Off:
                    options.add(type.getString(context));
                    break;
                case Focus:
                    if (availableModes.contains(CameraCapability.Feature.ADVANCED_MODE_FOCUS)) {
                        options.add(type.getString(context));
                    }
                    break;
                case Iris:
                case Iris_Relative:
                    if (availableModes.contains(CameraCapability.Feature.ADVANCED_MODE_IRIS_ND)) {
                        options.add(type.getString(context));
                    }
                    break;
            }
        }
        choices = options;
        return this;
    }

    /**
     * Copies the settings into pending fields and onto the views; the object is kept and written
     * only on OK, so this must precede onBarAssign. The error text here reflects only the both-Off
     * case, and OK's enabled state is left as it is.
     */
    public MonitorBarAssignDialogController bind(MonitorBarSettings barSettings) {
        this.barSettings = barSettings;

        leftBarType = this.barSettings.getLeftBar().getType().getString(context);
        mLeftBarAssignSelectButton.setText(leftBarType);
        leftReverse = this.barSettings.getLeftBar().isReverse();
        mLeftBarAssignReverseCheck.setChecked(leftReverse);

        rightBarType = this.barSettings.getRightBar().getType().getString(context);
        mRightBarAssignSelectButton.setText(rightBarType);
        rightReverse = this.barSettings.getRightBar().isReverse();
        mRightBarAssignReverseCheck.setChecked(rightReverse);

        focusUnitName = this.barSettings.getFocusUnit().getString(context);
        mFocusDisplayUnitButton.setText(focusUnitName);
        focusColorName = this.barSettings.getFocusColor().getString(context);
        mFocusAreaFrameColorButton.setText(focusColorName);

        mBarAssignErrorText.setVisibility(isBothOff() ? View.VISIBLE : View.INVISIBLE);

        return this;
    }

    /**
     * Returns silently on an invalid combination, otherwise writes all six values into the bound
     * object and hands it to applySettings; the dialog is not closed here.
     */
    @OnClick(R.id.monitor_bar_assign_button_ok)
    public void onBarAssign(View v) {
        if (isBothOff() || isSameBarType()) {
            return;
        }

        barSettings.getLeftBar().setType(AdvancedFocusBarType.parse(leftBarType, context));
        barSettings.getLeftBar().setReverse(leftReverse);
        barSettings.getRightBar().setType(AdvancedFocusBarType.parse(rightBarType, context));
        barSettings.getRightBar().setReverse(rightReverse);
        barSettings.setFocusUnit(FocusUnit.parse(focusUnitName, context));
        barSettings.setFocusColor(FocusColor.parse(focusColorName, context));
        applySettings(barSettings);
    }

    /**
     * Discards pending edits; barSettings stays untouched.
     */
    @OnClick(R.id.monitor_bar_assign_button_cancel)
    public void onCancel(View v) {
        close();
    }

    /**
     * Handles the four buttons and two checkboxes registered in the constructor; checkbox clicks
     * just copy the new checked state into the pending flags.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.monitor_left_bar_assign_select_button) {
            List<String> options = getOptionList();
            showSelector(BarAssignTarget.CONTROL_LEFT, options, leftBarType);
        } else if (id == R.id.monitor_right_bar_assign_select_button) {
            List<String> options = getOptionList();
            showSelector(BarAssignTarget.CONTROL_RIGHT, options, rightBarType);
        } else if (id == R.id.monitor_left_bar_assign_reverse_check) {
            leftReverse = mLeftBarAssignReverseCheck.isChecked();
        } else if (id == R.id.monitor_right_bar_assign_reverse_check) {
            rightReverse = mRightBarAssignReverseCheck.isChecked();
        } else if (id == R.id.monitor_focus_display_unit_button) {
            // Unit and colour offer fixed two-item lists, not filtered by camera features.
            List<String> options = Arrays.asList(FocusUnit.Meter.getString(context), FocusUnit.Feet.getString(context));
            showSelector(BarAssignTarget.FOCUS_UNIT, options, focusUnitName);
        } else if (id == R.id.monitor_focus_area_frame_color_button) {
            List<String> options = Arrays.asList(FocusColor.White.getString(context), FocusColor.Red.getString(context));
            showSelector(BarAssignTarget.FOCUS_COLOR, options, focusColorName);
        }
    }

    /**
     * Returns the shared choices list itself; showSelector copies it before use.
     */
    private List<String> getOptionList() {
        return choices == null ? new ArrayList<>() : choices;
    }

    /**
     * Receives the bound settings object after onBarAssign has updated it.
     */
    protected abstract void applySettings(MonitorBarSettings settings);

    /**
     * Called from onCancel; the subclass decides how the dialog goes away.
     */
    protected abstract void close();
}
