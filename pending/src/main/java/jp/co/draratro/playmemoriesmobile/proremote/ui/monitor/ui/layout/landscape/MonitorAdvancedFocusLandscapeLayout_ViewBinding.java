/*
 * Binds the advanced-focus landscape layout's views into the target. Only the root and the
 * iris/focus area are required; the storage warning and rec-mode views may be absent. When the
 * rec-mode layout exists, clicks on it call the target's onClickRecModeLayout, and unbind removes
 * that listener only if it was set.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorAdvancedFocusLandscapeLayout_ViewBinding implements Unbinder {
  private MonitorAdvancedFocusLandscapeLayout target;

  private View viewRecModeLayout;

  public MonitorAdvancedFocusLandscapeLayout_ViewBinding(final MonitorAdvancedFocusLandscapeLayout target, View source) {
    this.target = target;

    View view;
    // Looked up by a literal id rather than an R.id constant, and it must resolve to this layout's
    // own class.
    target.mRootView = Utils.findRequiredViewAsType(source, 2131297577, "field 'mRootView'", MonitorAdvancedFocusLandscapeLayout.class);
    target.mIrisFocusControlArea = Utils.findRequiredViewAsType(source, R.id.iris_focus_control_area, "field 'mIrisFocusControlArea'", ConstraintLayout.class);
    // Optional lookup: the field is null when the id is not in the tree, so the target has to
    // allow for a null.
    target.mStorageWarningText = Utils.findOptionalViewAsType(source, 2131297572, "field 'mStorageWarningText'", StrokedTextView.class);
    // Uses findViewById instead of a required lookup, so a missing rec-mode layout leaves the
    // field null instead of throwing.
    view = source.findViewById(R.id.rec_mode_layout);
    target.mRecModeLayout = Utils.castView(view, R.id.rec_mode_layout, "field 'mRecModeLayout'", LinearLayout.class);
    // Only a view that exists gets a listener and is remembered, and unbind keys off this field
    // being non-null.
    if (view != null) {
      viewRecModeLayout = view;
      // The debouncing listener ignores a click that arrives while an earlier debounced click is
      // still being handled, so a quick double tap reaches the target once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickRecModeLayout();
        }
      });
    }
    target.mRecModeThisDevice = Utils.findOptionalViewAsType(source, R.id.rec_mode_this_device, "field 'mRecModeThisDevice'", AlphaImageViewLight.class);
    target.mRecModeCamera = Utils.findOptionalViewAsType(source, R.id.rec_mode_camera, "field 'mRecModeCamera'", AlphaImageViewLight.class);
    target.mRecModeDivider = Utils.findOptionalViewAsType(source, R.id.rec_mode_divider, "field 'mRecModeDivider'", AlphaView.class);
  }

  @Override
  public void unbind() {
    MonitorAdvancedFocusLandscapeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mIrisFocusControlArea = null;
    target.mStorageWarningText = null;
    target.mRecModeLayout = null;
    target.mRecModeThisDevice = null;
    target.mRecModeCamera = null;
    target.mRecModeDivider = null;

    // Mirrors the constructor's null check, because a layout without the rec-mode view has no
    // listener to clear.
    if (viewRecModeLayout != null) {
      viewRecModeLayout.setOnClickListener(null);
      viewRecModeLayout = null;
    }
  }
}
