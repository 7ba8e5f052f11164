/*
 * Binds the landscape assignable screen: a back button area, a horizontal scroll view with its
 * icon layout, a storage warning text, and twelve panel views, assign_panel1 to assign_panel11
 * plus last_spacer. Clicks on the back area go to onClickButton. Every panel's clicks go to the
 * single onClickAssignPanel handler, which receives the clicked view and must tell the panels
 * apart itself. The same twelve views are then gathered into mPanelList in layout order. Every
 * lookup is required, so unbind can clear every listener without null checks, but it may be called
 * only once.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAssignableParts;

public class MonitorAssignableLandscapeLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which refuses to run twice.
   */
  private MonitorAssignableLandscapeLayout target;

  /**
   * Each of these keeps the view a listener was attached to so unbind can detach it; besides the
   * list, the panels have no target field of their own.
   */
  private View viewBackButtonArea;
  private View viewAssignPanel1;
  private View viewAssignPanel2;
  private View viewAssignPanel3;
  private View viewAssignPanel4;
  private View viewAssignPanel5;
  private View viewAssignPanel6;
  private View viewAssignPanel7;
  private View viewAssignPanel8;
  private View viewAssignPanel9;
  private View viewAssignPanel10;
  private View viewAssignPanel11;
  private View viewLastSpacer;

  public MonitorAssignableLandscapeLayout_ViewBinding(final MonitorAssignableLandscapeLayout target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method because this one lookup feeds
    // both.
    view = Utils.findRequiredView(source, R.id.back_button_area, "field 'mBackButtonArea' and method 'onClickButton'");
    target.mBackButtonArea = Utils.castView(view, R.id.back_button_area, "field 'mBackButtonArea'", LinearLayout.class);
    viewBackButtonArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the clicked view is a LinearLayout before passing it to
        // onClickButton, and throws, naming both methods and the parameter index, if it is not.
        target.onClickButton(Utils.castParam(v, "doClick", 0, "onClickButton", 0, LinearLayout.class));
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", HorizontalScrollView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'mLayout'", LinearLayout.class);
    target.mStorageWarningText = Utils.findRequiredViewAsType(source, R.id.storage_warning_text, "field 'mStorageWarningText'", StrokedTextView.class);
    // The panels are looked up here only for their listeners; the typed lookups that fill
    // mPanelList come after all listeners are attached.
    view = Utils.findRequiredView(source, R.id.assign_panel1, "method 'onClickAssignPanel'");
    viewAssignPanel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed, not an index, so the handler gets one of the same
        // objects held in mPanelList.
        target.onClickAssignPanel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_panel2, "method 'onClickAssignPanel'");
    viewAssignPanel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignPanel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_panel3, "method 'onClickAssignPanel'");
    viewAssignPanel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignPanel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_panel4, "method 'onClickAssignPanel'");
    viewAssignPanel4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignPanel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_panel5, "method 'onClickAssignPanel'");
    viewAssignPanel5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignPanel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_panel6, "method 'onClickAssignPanel'");
    viewAssignPanel6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignPanel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_panel7, "method 'onClickAssignPanel'");
    viewAssignPanel7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignPanel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_panel8, "method 'onClickAssignPanel'");
    viewAssignPanel8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignPanel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_panel9, "method 'onClickAssignPanel'");
    viewAssignPanel9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignPanel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_panel10, "method 'onClickAssignPanel'");
    viewAssignPanel10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignPanel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_panel11, "method 'onClickAssignPanel'");
    viewAssignPanel11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignPanel(v);
      }
    });
    // The spacer gets the same handler as the panels, so a click on it also reaches
    // onClickAssignPanel.
    view = Utils.findRequiredView(source, R.id.last_spacer, "method 'onClickAssignPanel'");
    viewLastSpacer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignPanel(v);
      }
    });
    // Builds the list from twelve required lookups in fixed order: assign_panel1 lands at index 0,
    // assign_panel11 at index 10 and last_spacer at index 11. Every lookup throws rather than
    // returning null, so the null filter never drops an entry and the size stays twelve. Each of
    // these views, last_spacer included, must be a MonitorAssignableParts.
    target.mPanelList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.assign_panel1, "field 'mPanelList'", MonitorAssignableParts.class), 
        Utils.findRequiredViewAsType(source, R.id.assign_panel2, "field 'mPanelList'", MonitorAssignableParts.class), 
        Utils.findRequiredViewAsType(source, R.id.assign_panel3, "field 'mPanelList'", MonitorAssignableParts.class), 
        Utils.findRequiredViewAsType(source, R.id.assign_panel4, "field 'mPanelList'", MonitorAssignableParts.class), 
        Utils.findRequiredViewAsType(source, R.id.assign_panel5, "field 'mPanelList'", MonitorAssignableParts.class), 
        Utils.findRequiredViewAsType(source, R.id.assign_panel6, "field 'mPanelList'", MonitorAssignableParts.class), 
        Utils.findRequiredViewAsType(source, R.id.assign_panel7, "field 'mPanelList'", MonitorAssignableParts.class), 
        Utils.findRequiredViewAsType(source, R.id.assign_panel8, "field 'mPanelList'", MonitorAssignableParts.class), 
        Utils.findRequiredViewAsType(source, R.id.assign_panel9, "field 'mPanelList'", MonitorAssignableParts.class), 
        Utils.findRequiredViewAsType(source, R.id.assign_panel10, "field 'mPanelList'", MonitorAssignableParts.class), 
        Utils.findRequiredViewAsType(source, R.id.assign_panel11, "field 'mPanelList'", MonitorAssignableParts.class), 
        Utils.findRequiredViewAsType(source, R.id.last_spacer, "field 'mPanelList'", MonitorAssignableParts.class));
  }

  @Override
  public void unbind() {
    MonitorAssignableLandscapeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButtonArea = null;
    target.mScrollView = null;
    target.mLayout = null;
    target.mStorageWarningText = null;
    // The list is dropped as a whole, and the panels' listeners are cleared below through the
    // individual view fields.
    target.mPanelList = null;

    // These calls assume the constructor set every view field, which holds because each lookup was
    // required and would have thrown otherwise.
    viewBackButtonArea.setOnClickListener(null);
    viewBackButtonArea = null;
    viewAssignPanel1.setOnClickListener(null);
    viewAssignPanel1 = null;
    viewAssignPanel2.setOnClickListener(null);
    viewAssignPanel2 = null;
    viewAssignPanel3.setOnClickListener(null);
    viewAssignPanel3 = null;
    viewAssignPanel4.setOnClickListener(null);
    viewAssignPanel4 = null;
    viewAssignPanel5.setOnClickListener(null);
    viewAssignPanel5 = null;
    viewAssignPanel6.setOnClickListener(null);
    viewAssignPanel6 = null;
    viewAssignPanel7.setOnClickListener(null);
    viewAssignPanel7 = null;
    viewAssignPanel8.setOnClickListener(null);
    viewAssignPanel8 = null;
    viewAssignPanel9.setOnClickListener(null);
    viewAssignPanel9 = null;
    viewAssignPanel10.setOnClickListener(null);
    viewAssignPanel10 = null;
    viewAssignPanel11.setOnClickListener(null);
    viewAssignPanel11 = null;
    // Clearing each listener drops the anonymous listener's hold on the target.
    viewLastSpacer.setOnClickListener(null);
    viewLastSpacer = null;
  }
}
