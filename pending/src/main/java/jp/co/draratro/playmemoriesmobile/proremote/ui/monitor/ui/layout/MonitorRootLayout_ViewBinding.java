/*
 * Finds the monitor root's screen, rec status, landscape layout, assist views, header and
 * recording footer views in the inflated tree and assigns them to the target's fields. unbind
 * clears those fields again. No listeners are attached, so unbinding only drops references.
 * Lookups run in order and the first missing or mistyped id throws, which leaves the fields
 * assigned before it set.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;

public class MonitorRootLayout_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind nulls it and uses that to refuse a second call.
   */
  private MonitorRootLayout target;

  public MonitorRootLayout_ViewBinding(MonitorRootLayout target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is absent or the view is not of the
    // requested class.
    target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.monitor_screen_layout, "field 'mScreenLayout'", ConstraintLayout.class);
    target.mScreen = Utils.findRequiredViewAsType(source, R.id.monitor_screen, "field 'mScreen'", MonitorScreenLayout.class);
    // Typed as a plain View, so any view class is accepted for this id.
    target.mRecStatus = Utils.findRequiredView(source, R.id.monitor_screen_rec_status, "field 'mRecStatus'");
    target.mLandscapeLayout = Utils.findRequiredViewAsType(source, R.id.landscape_layout, "field 'mLandscapeLayout'", MonitorLandscapeLayout.class);
    target.mAssistColorReferenceBar = Utils.findRequiredViewAsType(source, R.id.assist_color_reference_bar, "field 'mAssistColorReferenceBar'", ImageView.class);
    target.mDebugInfoDisplay = Utils.findRequiredViewAsType(source, R.id.debug_info, "field 'mDebugInfoDisplay'", TextView.class);
    target.mAssistView = Utils.findRequiredViewAsType(source, R.id.assist_screen_layout, "field 'mAssistView'", MonitorAssistViewLayout.class);
    target.mUnderHeaderLayout = Utils.findRequiredViewAsType(source, R.id.under_header_layout, "field 'mUnderHeaderLayout'", FrameLayout.class);
    target.mHeaderCenterLayout = Utils.findRequiredViewAsType(source, R.id.header_center_layout, "field 'mHeaderCenterLayout'", LinearLayout.class);
    target.mRecLayout = Utils.findRequiredViewAsType(source, R.id.recording_time_background, "field 'mRecLayout'", LinearLayout.class);
    target.mRecCircle = Utils.findRequiredViewAsType(source, R.id.recording_time_footer_rec_icon, "field 'mRecCircle'", ImageView.class);
    target.mRecTime = Utils.findRequiredViewAsType(source, R.id.recording_time_footer_time, "field 'mRecTime'", StrokedTextView.class);
    target.mTimeCode = Utils.findRequiredViewAsType(source, R.id.time_code_footer, "field 'mTimeCode'", StrokedTextView.class);
  }

  @Override
  public void unbind() {
    MonitorRootLayout target = this.target;
    // Unbinding twice is an error here, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the target's references to views of the tree it was bound against.
    target.mScreenLayout = null;
    target.mScreen = null;
    target.mRecStatus = null;
    target.mLandscapeLayout = null;
    target.mAssistColorReferenceBar = null;
    target.mDebugInfoDisplay = null;
    target.mAssistView = null;
    target.mUnderHeaderLayout = null;
    target.mHeaderCenterLayout = null;
    target.mRecLayout = null;
    target.mRecCircle = null;
    target.mRecTime = null;
    target.mTimeCode = null;
  }
}
