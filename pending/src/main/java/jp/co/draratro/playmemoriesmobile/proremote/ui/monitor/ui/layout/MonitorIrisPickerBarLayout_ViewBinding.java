/*
 * Adds two click-hint icons for an iris picker bar on top of the base picker bar bindings, which
 * the superclass constructor sets up first. unbind clears these two fields and then calls
 * super.unbind, which runs its own once-only check.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class MonitorIrisPickerBarLayout_ViewBinding extends MonitorPickerBarLayout_ViewBinding {
  /**
   * Separate from the superclass's own target reference. This one guards only the two fields bound
   * in this subclass.
   */
  private MonitorIrisPickerBarLayout target;

  public MonitorIrisPickerBarLayout_ViewBinding(MonitorIrisPickerBarLayout target, View source) {
    super(target, source);

    this.target = target;

    target.mIrisBarClickTopIcon = Utils.findRequiredViewAsType(source, R.id.monitor_picker_bar_iris_bar_click_top_image, "field 'mIrisBarClickTopIcon'", ImageView.class);
    target.mIrisBarClickBottomIcon = Utils.findRequiredViewAsType(source, R.id.monitor_picker_bar_iris_bar_click_bottom_image, "field 'mIrisBarClickBottomIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MonitorIrisPickerBarLayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Cleared before super.unbind so the subclass fields are dropped even though the superclass
    // then clears its own.
    target.mIrisBarClickTopIcon = null;
    target.mIrisBarClickBottomIcon = null;

    super.unbind();
  }
}
