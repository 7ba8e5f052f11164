/*
 * Binds the left and right slider views into the target's fields and clears both on unbind; both
 * ids must be present when the constructor runs.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsPortrait;

public class MonitorSliderLayout_ViewBinding implements Unbinder {
  private MonitorSliderLayout target;

  public MonitorSliderLayout_ViewBinding(MonitorSliderLayout target, View source) {
    this.target = target;

    // Right and left are checked against different classes, so each id must hold a view of its own
    // class.
    target.mRightSlider = Utils.findRequiredViewAsType(source, R.id.monitor_slider_right, "field 'mRightSlider'", MonitorSliderPartsPortrait.class);
    target.mLeftSlider = Utils.findRequiredViewAsType(source, R.id.monitor_slider_left, "field 'mLeftSlider'", MonitorSliderParts.class);
  }

  @Override
  public void unbind() {
    MonitorSliderLayout target = this.target;
    // Throws on a second unbind because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightSlider = null;
    target.mLeftSlider = null;
  }
}
