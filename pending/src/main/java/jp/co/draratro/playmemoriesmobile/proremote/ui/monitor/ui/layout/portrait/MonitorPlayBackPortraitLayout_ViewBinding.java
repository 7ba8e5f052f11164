/*
 * Binds a MonitorPlayBackPortraitLayout in four parts: a back button area sent to onClickButton,
 * seven touch views that all go to onClick, a seven-element list of those touch views, and a
 * seven-element list of image views. Each touch view is looked up once for its listener and again
 * for the list, in the same order. So mTouchViewList index 0 is the view in touchView1, and index
 * 6 is the view in touchView7. Every lookup is required, so a missing id throws in the
 * constructor. Unbind may run only once, and it clears the three fields and all eight listeners.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MonitorPlayBackPortraitLayout_ViewBinding implements Unbinder {
  private MonitorPlayBackPortraitLayout target;

  private View backButtonAreaView;

  /**
   * touchView1 to touchView7 hold the seven onClick sources. They exist only so unbind can clear
   * their listeners.
   */
  private View touchView1;

  private View touchView2;

  private View touchView3;

  private View touchView4;

  private View touchView5;

  private View touchView6;

  private View touchView7;

  public MonitorPlayBackPortraitLayout_ViewBinding(final MonitorPlayBackPortraitLayout target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131297714, "field 'mBackButtonArea' and method 'onClickButton'");
    target.mBackButtonArea = Utils.castView(view, 2131297714, "field 'mBackButtonArea'", LinearLayout.class);
    backButtonAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam converts the clicked view to LinearLayout for onClickButton's parameter. If
        // the cast fails it throws, with a message naming doClick and onClickButton.
        target.onClickButton(Utils.<LinearLayout>castParam(v, "doClick", 0, "onClickButton", 0, LinearLayout.class));
      }
    });
    // This binding is for a method only, so no field is assigned. The view is kept only in
    // touchView1 for later cleanup.
    view = Utils.findRequiredView(source, 2131297735, "method 'onClick'");
    touchView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven touch views call the same onClick. The clicked view passed here is the only
        // thing that differs between the seven calls.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297723, "method 'onClick'");
    touchView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297739, "method 'onClick'");
    touchView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297727, "method 'onClick'");
    touchView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297743, "method 'onClick'");
    touchView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297719, "method 'onClick'");
    touchView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297731, "method 'onClick'");
    touchView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seven ids are searched again, in the same order as the listener lookups, so the list
    // positions match touchView1 through touchView7. All are required, so the list always holds
    // seven views.
    target.mTouchViewList = Utils.listFilteringNull(Utils.findRequiredView(source, 2131297735, "field 'mTouchViewList'"), Utils.findRequiredView(source, 2131297723, "field 'mTouchViewList'"), Utils.findRequiredView(source, 2131297739, "field 'mTouchViewList'"), Utils.findRequiredView(source, 2131297727, "field 'mTouchViewList'"), Utils.findRequiredView(source, 2131297743, "field 'mTouchViewList'"), Utils.findRequiredView(source, 2131297719, "field 'mTouchViewList'"), Utils.findRequiredView(source, 2131297731, "field 'mTouchViewList'"));
    // Seven more required lookups are stored as plain View in the order written. This gives a
    // seven-element list whose positions are fixed by this argument order.
    target.mImageViewList = Utils.listFilteringNull(Utils.findRequiredView(source, 2131297736, "field 'mImageViewList'"), Utils.findRequiredView(source, 2131297724, "field 'mImageViewList'"), Utils.findRequiredView(source, 2131297740, "field 'mImageViewList'"), Utils.findRequiredView(source, 2131297728, "field 'mImageViewList'"), Utils.findRequiredView(source, 2131297744, "field 'mImageViewList'"), Utils.findRequiredView(source, 2131297720, "field 'mImageViewList'"), Utils.findRequiredView(source, 2131297732, "field 'mImageViewList'"));
  }

  @Override
  public void unbind() {
    MonitorPlayBackPortraitLayout target = this.target;
    // Throws on a second call because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButtonArea = null;
    target.mTouchViewList = null;
    target.mImageViewList = null;

    // Each of the eight listeners was set unconditionally in the constructor, so every remembered
    // view is non-null here on the first unbind.
    backButtonAreaView.setOnClickListener(null);
    backButtonAreaView = null;
    touchView1.setOnClickListener(null);
    touchView1 = null;
    touchView2.setOnClickListener(null);
    touchView2 = null;
    touchView3.setOnClickListener(null);
    touchView3 = null;
    touchView4.setOnClickListener(null);
    touchView4 = null;
    touchView5.setOnClickListener(null);
    touchView5 = null;
    touchView6.setOnClickListener(null);
    touchView6 = null;
    touchView7.setOnClickListener(null);
    touchView7 = null;
  }
}
