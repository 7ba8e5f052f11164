/*
 * Shows or hides four framing overlays on the monitor image from one AssistSettings value: an
 * aspect marker, its safety zone, a guide frame of four lines, and a center marker.
 * onFinishInflate looks up the child views and collects the guide lines. setAssist then copies
 * visibility, ratio, color, opacity and scale from the settings onto those views. Because the
 * fields are assigned only in onFinishInflate, setAssist must run after inflation has finished.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCenterMarker;

import unnamed.AssistSettings;
import unnamed.MarkerColorSetter;

/**
 * Marker layout showing the aspect marker, safety zone, guide frame and center marker.
 */
public class MonitorMarkerLayout extends FrameLayout {

    public static final int DEFAULT_STATE;

    public MonitorAspectMarkerSafetyZoneLayout aspectMarkerSafetyZoneLayout;

    public MonitorCenterMarker centerMarker;

    public ConstraintLayout constraintLayout;

    /**
     * Guide-line views gathered in onFinishInflate; setAssist hands each of them to a
     * MarkerColorSetter.
     */
    public final LinkedList<View> extraViews = new LinkedList<>();

    static {
        DEFAULT_STATE = 0;
    }

    public MonitorMarkerLayout(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    /**
     * Each assist type is switched between VISIBLE and GONE on its own, so a hidden marker still
     * receives its ratio and colors and shows them once it is enabled.
     */
    public void setAssist(final AssistSettings settings) {
        aspectMarkerSafetyZoneLayout.setAspectMarkerVisibility(settings.isEnabled(AssistType.ASPECT_MARKER) ? VISIBLE : GONE);
        aspectMarkerSafetyZoneLayout.markerRatio = settings.aspectMarker.ratio;
        aspectMarkerSafetyZoneLayout.invalidate();
        aspectMarkerSafetyZoneLayout.markerColor = settings.aspectMarker.lineColor;
        aspectMarkerSafetyZoneLayout.invalidate();
        // opacity is given in percent, the layout expects 0-255
        aspectMarkerSafetyZoneLayout.markerAlpha = settings.aspectMarker.transparency * 255 / 100;
        aspectMarkerSafetyZoneLayout.setAspectSafetyZoneVisibility(settings.isEnabled(AssistType.ASPECT_SAFETY_ZONE) ? VISIBLE : GONE);
        // The area is a percentage turned into a scale factor, so an area of 90 gives 0.9.
        aspectMarkerSafetyZoneLayout.zoomScale = settings.aspectSafetyZone.area / 100.0F;
        aspectMarkerSafetyZoneLayout.invalidate();
        aspectMarkerSafetyZoneLayout.safetyZoneColor = settings.aspectSafetyZone.lineColor;
        aspectMarkerSafetyZoneLayout.invalidate();

        // The guide lines live inside this constraint layout, so hiding it hides all four at once,
        // while the color setter below still runs over them.
        constraintLayout.setVisibility(settings.isEnabled(AssistType.GUIDE_FRAME) ? VISIBLE : GONE);
        final MarkerColorSetter colorSetter = new MarkerColorSetter();
        colorSetter.markerLayout = this;
        colorSetter.settings = settings;
        extraViews.forEach(colorSetter);

        centerMarker.setVisibility(settings.isEnabled(AssistType.CENTER_MARKER) ? VISIBLE : GONE);
        centerMarker.markerType = settings.centerMarker.centerMarkerType;
        centerMarker.invalidate();
        centerMarker.lineColor = settings.centerMarker.lineColor;
        centerMarker.invalidate();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        aspectMarkerSafetyZoneLayout = (MonitorAspectMarkerSafetyZoneLayout) findViewById(R.id.monitor_aspect_marker_zone_layout);
        constraintLayout = (ConstraintLayout) findViewById(R.id.constraint_layout_for_assist_clip);
        centerMarker = (MonitorCenterMarker) findViewById(R.id.center_marker);
        // The guide lines are looked up inside constraintLayout rather than from this view, and
        // the list is appended to extraViews.
        final List<View> extraLines =
            Arrays.asList(
                constraintLayout.findViewById(R.id.guide_line_frame),
                constraintLayout.findViewById(R.id.guide_line_v1),
                constraintLayout.findViewById(R.id.guide_line_v2),
                constraintLayout.findViewById(R.id.guide_line_h)
            );

        extraViews.addAll(extraLines);
    }

}
