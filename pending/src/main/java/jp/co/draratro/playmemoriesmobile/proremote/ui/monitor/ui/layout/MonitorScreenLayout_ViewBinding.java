/*
 * Binds the monitor screen's streaming image, text areas, overlay drawing views, snapshot flash
 * and marker layout from the inflated tree into the target's fields, and clears them in unbind.
 * There are only field assignments here and no listeners, so the binding holds the target and
 * nothing else. Lookups run in order, and the first missing or mistyped id throws.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawRecordingFrame;

public class MonitorScreenLayout_ViewBinding implements Unbinder {
  private MonitorScreenLayout target;

  public MonitorScreenLayout_ViewBinding(MonitorScreenLayout target, View source) {
    this.target = target;

    // Each id must resolve to a view of the given class; the quoted string names the field in the
    // failure message.
    target.mStreamingImage = Utils.findRequiredViewAsType(source, R.id.monitor_stream_image, "field 'mStreamingImage'", ImageView.class);
    target.mStreamingText = Utils.findRequiredViewAsType(source, R.id.monitor_stream_text, "field 'mStreamingText'", TextView.class);
    target.mStreamingTextArea = Utils.findRequiredViewAsType(source, R.id.monitor_stream_text_area, "field 'mStreamingTextArea'", LinearLayout.class);
    target.mStreamingTextAreaView = Utils.findRequiredViewAsType(source, R.id.monitor_stream_text_area_view, "field 'mStreamingTextAreaView'", ConstraintLayout.class);
    // Two ids share the MonitorDrawFocusFramingFrame class but go to separate fields, so each
    // field refers to a distinct view.
    target.mOverStreamingFocusView = Utils.findRequiredViewAsType(source, R.id.over_streaming_focus_view, "field 'mOverStreamingFocusView'", MonitorDrawFocusFramingFrame.class);
    target.mOverStreamingFramingView = Utils.findRequiredViewAsType(source, R.id.over_streaming_framing_view, "field 'mOverStreamingFramingView'", MonitorDrawFocusFramingFrame.class);
    target.mOverStreamingRecordingFrameView = Utils.findRequiredViewAsType(source, R.id.over_streaming_recording_frame_view, "field 'mOverStreamingRecordingFrameView'", MonitorDrawRecordingFrame.class);
    // Plain View lookup, so no class check applies to this id.
    target.mSnapshotFlash = Utils.findRequiredView(source, R.id.snapshot_flash, "field 'mSnapshotFlash'");
    target.mMarkerLayout = Utils.findRequiredViewAsType(source, R.id.marker_layout, "field 'mMarkerLayout'", MonitorMarkerLayout.class);
  }

  @Override
  public void unbind() {
    MonitorScreenLayout target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStreamingImage = null;
    target.mStreamingText = null;
    target.mStreamingTextArea = null;
    target.mStreamingTextAreaView = null;
    target.mOverStreamingFocusView = null;
    target.mOverStreamingFramingView = null;
    target.mOverStreamingRecordingFrameView = null;
    target.mSnapshotFlash = null;
    target.mMarkerLayout = null;
  }
}
