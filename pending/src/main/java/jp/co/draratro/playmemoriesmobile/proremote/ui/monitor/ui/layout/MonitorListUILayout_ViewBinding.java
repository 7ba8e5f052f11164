/*
 * Binds the top back layout and the root ListView of a MonitorListUILayout by id. Construction
 * fails if either view is missing or of the wrong type. unbind clears both fields once and throws
 * if called again.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class MonitorListUILayout_ViewBinding implements Unbinder {
  private MonitorListUILayout target;

  public MonitorListUILayout_ViewBinding(MonitorListUILayout target, View source) {
    this.target = target;

    target.mTopBackView = Utils.findRequiredViewAsType(source, R.id.monitor_list_ui_top_back_layout, "field 'mTopBackView'", LinearLayout.class);
    target.mFirstListView = Utils.findRequiredViewAsType(source, R.id.monitor_list_ui_root_list, "field 'mFirstListView'", ListView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing the fields is what makes a repeated unbind fail at this
    // check.
    MonitorListUILayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTopBackView = null;
    target.mFirstListView = null;
  }
}
