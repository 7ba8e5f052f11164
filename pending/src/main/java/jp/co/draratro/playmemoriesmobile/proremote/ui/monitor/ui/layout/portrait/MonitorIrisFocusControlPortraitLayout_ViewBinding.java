/*
 * Binds the views of a MonitorIrisFocusControlPortraitLayout from a source view into its fields.
 * It wires the rec button, the rec lock switch and an optional bar setting button to handler
 * methods. Most lookups are required and throw when the id is absent. mBarSettingButton and
 * mBarSettingButtonText are optional and stay null when the layout resource lacks them. Four item
 * buttons and three switches are gathered into lists in a fixed order. The private view fields
 * record which views received listeners, so that unbind, which may run only once, can remove them.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedModeChangeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorTextPositionAdjustedTextLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSwitch;

public class MonitorIrisFocusControlPortraitLayout_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a second unbind call detects that and throws.
   */
  private MonitorIrisFocusControlPortraitLayout target;

  private View recButtonView;

  private View recLockButtonView;

  /**
   * Stays null when the optional bar setting button is absent. Unbind relies on this.
   */
  private View barSettingButtonView;

  public MonitorIrisFocusControlPortraitLayout_ViewBinding(
      final MonitorIrisFocusControlPortraitLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131297232, "field 'mRecButton' and method 'onClickRecButton'");
    target.mRecButton = Utils.castView(view, 2131297232, "field 'mRecButton'", AlphaImageViewLight.class);
    recButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is forwarded to onClickRecButton.
        target.onClickRecButton(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297236, "field 'mRecLockButton' and method 'onCheckedChangedRecLockButton'");
    target.mRecLockButton = Utils.castView(view, 2131297236, "field 'mRecLockButton'", AlphaSwitch.class);
    recLockButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Not debounced: each checked-state change, whether from the user or from a setChecked
        // that changes the state, reaches the layout.
        target.onCheckedChangedRecLockButton(button, isChecked);
      }
    });
    target.mRecLockText = Utils.findRequiredViewAsType(source, 2131297238, "field 'mRecLockText'", TextView.class);
    target.mRecLockSideBar = Utils.findRequiredViewAsType(source, 2131297234, "field 'mRecLockSideBar'", AlphaView.class);
    // Plain findViewById is used here instead of a required lookup, so a missing view gives null
    // rather than an exception.
    view = source.findViewById(2131297564);
    // castView of a null view yields null, so the field is simply null when the button is absent.
    // A present view of the wrong type still throws.
    target.mBarSettingButton = Utils.castView(view, 2131297564, "field 'mBarSettingButton'", LinearLayout.class);
    // The listener and the remembered view are set only when the button exists. Unbind checks the
    // same condition before removing the listener.
    if (view != null) {
      barSettingButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Clicks on mBarSettingButton go to onClickBarAssignButton, not to a method named after
          // the field.
          target.onClickBarAssignButton();
        }
      });
    }
    // Null when the id is absent from source. It throws only if a view with that id exists but is
    // not a StrokedTextView.
    target.mBarSettingButtonText = Utils.findOptionalViewAsType(source, 2131297565, "field 'mBarSettingButtonText'", StrokedTextView.class);
    target.mFocusModeArea = Utils.findRequiredViewAsType(source, 2131297462, "field 'mFocusModeArea'", FrameLayout.class);
    target.mFocusModeButton = Utils.findRequiredViewAsType(source, 2131297464, "field 'mFocusModeButton'", MonitorButtonPositionAdjustedModeChangeLayout.class);
    target.mFullMFTextLayout = Utils.findRequiredViewAsType(source, 2131297504, "field 'mFullMFTextLayout'", MonitorTextPositionAdjustedTextLayout.class);
    target.mIrisModeButton = Utils.findRequiredViewAsType(source, 2131297574, "field 'mIrisModeButton'", MonitorButtonPositionAdjustedModeChangeLayout.class);
    target.mNdModeButton = Utils.findRequiredViewAsType(source, 2131297668, "field 'mNdModeButton'", MonitorButtonPositionAdjustedModeChangeLayout.class);
    target.mNdModeSubButton = Utils.findRequiredViewAsType(source, 2131297670, "field 'mNdModeSubButton'", MonitorButtonPositionAdjustedModeChangeLayout.class);
    // Each of the four lookups is required, so no element is ever null. The list therefore always
    // has four entries, in the order written, and the null filtering removes nothing here.
    target.mButtonList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, 2131297456, "field 'mButtonList'", MonitorCameraControlItemButton.class), Utils.findRequiredViewAsType(source, 2131297437, "field 'mButtonList'", MonitorCameraControlItemButton.class), Utils.findRequiredViewAsType(source, 2131297259, "field 'mButtonList'", MonitorCameraControlItemButton.class), Utils.findRequiredViewAsType(source, 2131297255, "field 'mButtonList'", MonitorCameraControlItemButton.class));
    // Same pattern for the switches: three required lookups give a three-element list in the order
    // written.
    target.mSwitchList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, 2131297253, "field 'mSwitchList'", MonitorCameraControlSwitch.class), Utils.findRequiredViewAsType(source, 2131297562, "field 'mSwitchList'", MonitorCameraControlSwitch.class), Utils.findRequiredViewAsType(source, 2131297659, "field 'mSwitchList'", MonitorCameraControlSwitch.class));
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a repeated unbind call throws instead
    // of clearing twice.
    MonitorIrisFocusControlPortraitLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecButton = null;
    target.mRecLockButton = null;
    target.mRecLockText = null;
    target.mRecLockSideBar = null;
    target.mBarSettingButton = null;
    target.mBarSettingButtonText = null;
    target.mFocusModeArea = null;
    target.mFocusModeButton = null;
    target.mFullMFTextLayout = null;
    target.mIrisModeButton = null;
    target.mNdModeButton = null;
    target.mNdModeSubButton = null;
    target.mButtonList = null;
    target.mSwitchList = null;

    recButtonView.setOnClickListener(null);
    recButtonView = null;
    ((CompoundButton) recLockButtonView).setOnCheckedChangeListener(null);
    recLockButtonView = null;
    // This mirrors the constructor. When the bar setting button was absent, no listener was set
    // and nothing needs clearing.
    if (barSettingButtonView != null) {
      barSettingButtonView.setOnClickListener(null);
      barSettingButtonView = null;
    }
  }
}
