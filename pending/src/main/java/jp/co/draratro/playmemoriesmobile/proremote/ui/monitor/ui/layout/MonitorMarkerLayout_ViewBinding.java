/*
 * Binds the three marker overlays of a MonitorMarkerLayout: the aspect marker and safety zone
 * layout, the guide frame and the centre marker. Each is found by id and type-checked in the
 * constructor. No click listeners are attached, so unbind only nulls the three target fields after
 * its once-only check.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCenterMarker;

public class MonitorMarkerLayout_ViewBinding implements Unbinder {
  private MonitorMarkerLayout target;

  public MonitorMarkerLayout_ViewBinding(MonitorMarkerLayout target, View source) {
    this.target = target;

    // This view must be a MonitorAspectMarkerSafetyZoneLayout, and a plain layout at this id fails
    // the bind.
    target.mAspectMarkerSafetyZoneLayout = Utils.findRequiredViewAsType(source, R.id.monitor_aspect_marker_safety_zone_layout, "field 'mAspectMarkerSafetyZoneLayout'", MonitorAspectMarkerSafetyZoneLayout.class);
    target.mGuideFrame = Utils.findRequiredViewAsType(source, R.id.monitor_guide_frame, "field 'mGuideFrame'", ConstraintLayout.class);
    target.mCenterMarker = Utils.findRequiredViewAsType(source, R.id.monitor_center_marker, "field 'mCenterMarker'", MonitorCenterMarker.class);
  }

  @Override
  public void unbind() {
    MonitorMarkerLayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAspectMarkerSafetyZoneLayout = null;
    target.mGuideFrame = null;
    target.mCenterMarker = null;
  }
}
