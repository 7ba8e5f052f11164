/*
 * Finds the picker bar's child views in an inflated view tree and stores them in the target
 * layout's fields. It also sends touches on the touch area to the target's onTouchPickerBarLayout.
 * The constructor does every lookup, so the source tree must already hold all the ids it asks for;
 * unbind undoes the work and can run only once per binding.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarTouchArea;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorScaleLayout;

public class MonitorPickerBarLayout_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to reject a second call.
   */
  private MonitorPickerBarLayout target;

  /**
   * Holds the view the touch listener was attached to, so unbind can detach it after the target's
   * own field is cleared.
   */
  private View viewTouchArea;

  @SuppressLint("ClickableViewAccessibility")
  public MonitorPickerBarLayout_ViewBinding(final MonitorPickerBarLayout target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another class, and the
    // quoted text names the field in that error.
    target.mPickerBar = Utils.findRequiredViewAsType(source, R.id.picker_bar, "field 'mPickerBar'", MonitorScaleLayout.class);
    target.mFocusStatusArea = Utils.findRequiredViewAsType(source, R.id.focus_status_area, "field 'mFocusStatusArea'", ConstraintLayout.class);
    target.mCurrentValueTextView = Utils.findRequiredViewAsType(source, R.id.focus_distance_text, "field 'mCurrentValueTextView'", TextView.class);
    target.mInfocusFarSideValueTextView = Utils.findRequiredViewAsType(source, R.id.subject_distance_far_side_value_text, "field 'mInfocusFarSideValueTextView'", TextView.class);
    target.mInFocusNearSideValueTextView = Utils.findRequiredViewAsType(source, R.id.subject_distance_near_side_value_text, "field 'mInFocusNearSideValueTextView'", TextView.class);
    target.mDisableCoverView = Utils.findRequiredView(source, R.id.disable_cover, "field 'mDisableCoverView'");
    target.mCenterDivider = Utils.findRequiredView(source, R.id.center_divider, "field 'mCenterDivider'");
    target.mDividerSideLeft = Utils.findRequiredViewAsType(source, R.id.divider_side_left, "field 'mDividerSideLeft'", ImageView.class);
    target.mDividerSideRight = Utils.findRequiredViewAsType(source, R.id.divider_side_right, "field 'mDividerSideRight'", ImageView.class);
    // One lookup feeds both the field and the touch listener, so its description names both.
    view = Utils.findRequiredView(source, R.id.touch_area, "field 'mTouchArea' and method 'onTouchPickerBarLayout'");
    target.mTouchArea = Utils.castView(view, R.id.touch_area, "field 'mTouchArea'", MonitorPickerBarTouchArea.class);
    viewTouchArea = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The target's return value is passed straight back, so the target decides whether the
        // touch is consumed.
        return target.onTouchPickerBarLayout(v, event);
      }
    });
    target.mLeftExtraSpace = Utils.findRequiredView(source, R.id.left_extra_space, "field 'mLeftExtraSpace'");
    target.mRightExtraSpace = Utils.findRequiredView(source, R.id.right_extra_space, "field 'mRightExtraSpace'");
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first; a repeated unbind then fails the null
    // check instead of clearing again.
    MonitorPickerBarLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPickerBar = null;
    target.mFocusStatusArea = null;
    target.mCurrentValueTextView = null;
    target.mInfocusFarSideValueTextView = null;
    target.mInFocusNearSideValueTextView = null;
    target.mDisableCoverView = null;
    target.mCenterDivider = null;
    target.mDividerSideLeft = null;
    target.mDividerSideRight = null;
    target.mTouchArea = null;
    target.mLeftExtraSpace = null;
    target.mRightExtraSpace = null;

    // Removing the listener drops the anonymous class's reference to the target, so this view
    // stops holding the layout.
    viewTouchArea.setOnTouchListener(null);
    viewTouchArea = null;
  }
}
