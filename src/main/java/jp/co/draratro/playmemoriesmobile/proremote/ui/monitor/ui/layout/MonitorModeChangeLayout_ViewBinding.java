/*
 * Binds the single mode change button of a MonitorModeChangeLayout into its modeChangeButton field
 * and clears it in unbind. A missing or mistyped view at this id fails the constructor, and a
 * second unbind throws.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton;

public class MonitorModeChangeLayout_ViewBinding implements Unbinder {
  private MonitorModeChangeLayout target;

  public MonitorModeChangeLayout_ViewBinding(MonitorModeChangeLayout target, View source) {
    this.target = target;

    // The view must be a MonitorModeChangeButton, and any other view type at this id makes the
    // lookup throw.
    target.modeChangeButton = Utils.findRequiredViewAsType(source, R.id.monitor_mode_change_button, "field 'mModeChangeButton'", MonitorModeChangeButton.class);
  }

  @Override
  public void unbind() {
    MonitorModeChangeLayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.modeChangeButton = null;
  }
}
