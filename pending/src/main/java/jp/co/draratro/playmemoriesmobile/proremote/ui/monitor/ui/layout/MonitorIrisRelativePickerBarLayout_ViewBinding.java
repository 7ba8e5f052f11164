/*
 * Adds one binding, the gradation line, to the base picker bar bindings. The superclass
 * constructor binds its fields first, and unbind clears this field before calling super.unbind.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;

import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class MonitorIrisRelativePickerBarLayout_ViewBinding extends MonitorPickerBarLayout_ViewBinding {
  private MonitorIrisRelativePickerBarLayout target;

  public MonitorIrisRelativePickerBarLayout_ViewBinding(MonitorIrisRelativePickerBarLayout target,
      View source) {
    super(target, source);

    this.target = target;

    // Bound as a plain View with no cast, so any view type at this id is accepted and only a
    // missing id throws.
    target.mGradationLine = Utils.findRequiredView(source, R.id.monitor_picker_bar_center_item, "field 'mGradationLine'");
  }

  @Override
  public void unbind() {
    MonitorIrisRelativePickerBarLayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGradationLine = null;

    super.unbind();
  }
}
