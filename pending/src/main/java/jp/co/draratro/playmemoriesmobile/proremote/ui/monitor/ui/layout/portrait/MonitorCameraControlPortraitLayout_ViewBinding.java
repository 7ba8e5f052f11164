/*
 * Finds the child views of a MonitorCameraControlPortraitLayout inside a source view, stores them
 * in the layout's fields, and sends clicks and switch changes to the layout's handler methods. The
 * constructor does all the binding at once. It throws if any looked-up view is missing or has the
 * wrong type, so every bound field is non-null when it returns. The four private view fields hold
 * the views that got listeners, so that unbind can detach them. Unbind may run only once, and
 * afterwards the layout's bound fields are null.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorBigSixLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFunctionListLayout;

public class MonitorCameraControlPortraitLayout_ViewBinding implements Unbinder {
  /**
   * The layout whose fields get filled in. Unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private MonitorCameraControlPortraitLayout target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The same holds for the
   * three view fields below.
   */
  private View recButtonView;

  private View recLockButtonView;

  private View recModeLayoutView;

  private View clipsButtonTouchAreaView;

  /**
   * A required lookup searches source by resource id. It throws IllegalStateException, naming the
   * field or method from its description string, when the view is absent. So a layout resource
   * without one of these ids fails here instead of later with a null field.
   */
  public MonitorCameraControlPortraitLayout_ViewBinding(final MonitorCameraControlPortraitLayout target,
      View source) {
    this.target = target;

    View view;
    // One view backs both the mRecButton field and the onClickRecButton handler. It is found once,
    // cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, 2131297402, "field 'mRecButton' and method 'onClickRecButton'");
    target.mRecButton = Utils.castView(view, 2131297402, "field 'mRecButton'", AlphaImageViewLight.class);
    recButtonView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass. A fast double tap therefore reaches onClickRecButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRecButton();
      }
    });
    // Views bound only to a field get no listener, so they need no private field and no cleanup in
    // unbind.
    target.mRecButtonArea = Utils.findRequiredViewAsType(source, 2131297400, "field 'mRecButtonArea'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, 2131297407, "field 'mRecLockButton' and method 'onCheckedChangedRecLockButton'");
    target.mRecLockButton = Utils.castView(view, 2131297407, "field 'mRecLockButton'", AlphaSwitch.class);
    recLockButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The switch and its new state are passed through unchanged. This listener is not
        // debounced, and a setChecked call that changes the state fires it just as a user toggle
        // does.
        target.onCheckedChangedRecLockButton(button, isChecked);
      }
    });
    target.mRecLockText = Utils.findRequiredViewAsType(source, 2131297409, "field 'mRecLockText'", TextView.class);
    target.mRecLockSideBar = Utils.findRequiredViewAsType(source, 2131297404, "field 'mRecLockSideBar'", AlphaView.class);
    target.mRecModeDivider = Utils.findRequiredViewAsType(source, 2131297411, "field 'mRecModeDivider'", AlphaView.class);
    // The whole mRecModeLayout container is the click target. Clicks on it call
    // onClickHdmiUvcRecordModeLayout.
    view = Utils.findRequiredView(source, 2131297417, "field 'mRecModeLayout' and method 'onClickHdmiUvcRecordModeLayout'");
    target.mRecModeLayout = Utils.castView(view, 2131297417, "field 'mRecModeLayout'", LinearLayout.class);
    recModeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHdmiUvcRecordModeLayout();
      }
    });
    target.mRecModeThisDevice = Utils.findRequiredViewAsType(source, 2131297415, "field 'mRecModeThisDevice'", AlphaImageViewLight.class);
    target.mRecModeCamera = Utils.findRequiredViewAsType(source, 2131297413, "field 'mRecModeCamera'", AlphaImageViewLight.class);
    target.mClipsButtonRootArea = Utils.findRequiredViewAsType(source, 2131297349, "field 'mClipsButtonRootArea'", FrameLayout.class);
    // Clicks are taken by the touch area. mClipsButton, bound further down, is only a field and
    // gets no listener.
    view = Utils.findRequiredView(source, 2131297353, "field 'mClipsButtonTouchArea' and method 'onClickClipsButton'");
    target.mClipsButtonTouchArea = Utils.castView(view, 2131297353, "field 'mClipsButtonTouchArea'", FrameLayout.class);
    clipsButtonTouchAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClipsButton();
      }
    });
    target.mClipsButton = Utils.findRequiredViewAsType(source, 2131297351, "field 'mClipsButton'", AlphaImageViewLight.class);
    target.mBigSixLayout = Utils.findRequiredViewAsType(source, 2131297333, "field 'mBigSixLayout'", MonitorBigSixLayout.class);
    target.mBigSixScrollView = Utils.findRequiredViewAsType(source, 2131297334, "field 'mBigSixScrollView'", HorizontalScrollView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, 2131297420, "field 'mScrollView'", MonitorFunctionListLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared before the fields are nulled.
    // A second call then finds null and throws.
    MonitorCameraControlPortraitLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecButton = null;
    target.mRecButtonArea = null;
    target.mRecLockButton = null;
    target.mRecLockText = null;
    target.mRecLockSideBar = null;
    target.mRecModeDivider = null;
    target.mRecModeLayout = null;
    target.mRecModeThisDevice = null;
    target.mRecModeCamera = null;
    target.mClipsButtonRootArea = null;
    target.mClipsButtonTouchArea = null;
    target.mClipsButton = null;
    target.mBigSixLayout = null;
    target.mBigSixScrollView = null;
    target.mScrollView = null;

    // Clearing the listeners drops the anonymous listener objects, each of which captured the
    // layout through the final target parameter.
    recButtonView.setOnClickListener(null);
    recButtonView = null;
    ((CompoundButton) recLockButtonView).setOnCheckedChangeListener(null);
    recLockButtonView = null;
    recModeLayoutView.setOnClickListener(null);
    recModeLayoutView = null;
    clipsButtonTouchAreaView.setOnClickListener(null);
    clipsButtonTouchAreaView = null;
  }
}
