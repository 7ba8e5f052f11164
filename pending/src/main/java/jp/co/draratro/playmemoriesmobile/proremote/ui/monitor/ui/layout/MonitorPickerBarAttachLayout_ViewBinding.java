/*
 * Binds the container that hosts the picker bars: its root layout, the spacers on the left and
 * right, and four picker bar layouts for focus, iris, relative iris and ND. Each lookup checks the
 * exact custom class, so putting another view type at one of these ids fails at bind time. No
 * listeners are set, and unbind nulls all seven fields once, throwing on a repeat call.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class MonitorPickerBarAttachLayout_ViewBinding implements Unbinder {
  private MonitorPickerBarAttachLayout target;

  public MonitorPickerBarAttachLayout_ViewBinding(MonitorPickerBarAttachLayout target,
      View source) {
    this.target = target;

    // The root must be a MonitorPickerBarAttachLayout, the same class as the target being bound.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.monitor_picker_bar_root_layout, "field 'mRootView'", MonitorPickerBarAttachLayout.class);
    target.mLeftSpace = Utils.findRequiredViewAsType(source, R.id.monitor_picker_bar_root_layout_left_space, "field 'mLeftSpace'", Space.class);
    target.mRightSpace = Utils.findRequiredViewAsType(source, R.id.monitor_picker_bar_root_layout_right_space, "field 'mRightSpace'", Space.class);
    target.mFocusLayout = Utils.findRequiredViewAsType(source, R.id.monitor_focus_picker_bar_layout, "field 'mFocusLayout'", MonitorFocusPickerBarLayout.class);
    // The iris and relative iris bars are bound as two separate fields of different classes. Each
    // id must resolve to its own class.
    target.mIrisLayout = Utils.findRequiredViewAsType(source, R.id.monitor_iris_picker_bar_layout, "field 'mIrisLayout'", MonitorIrisPickerBarLayout.class);
    target.mIrisRelativeLayout = Utils.findRequiredViewAsType(source, R.id.monitor_iris_relative_picker_bar_layout, "field 'mIrisRelativeLayout'", MonitorIrisRelativePickerBarLayout.class);
    target.mNdLayout = Utils.findRequiredViewAsType(source, R.id.monitor_nd_picker_bar_layout, "field 'mNdLayout'", MonitorNDPickerBarLayout.class);
  }

  @Override
  public void unbind() {
    MonitorPickerBarAttachLayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRootView = null;
    target.mLeftSpace = null;
    target.mRightSpace = null;
    target.mFocusLayout = null;
    target.mIrisLayout = null;
    target.mIrisRelativeLayout = null;
    target.mNdLayout = null;
  }
}
