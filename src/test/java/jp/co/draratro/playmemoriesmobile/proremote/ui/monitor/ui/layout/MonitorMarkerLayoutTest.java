/*
 * Builds a MonitorMarkerLayout by hand from children carrying the ids it looks up. It then passes
 * one AssistSettings holding an aspect marker, a safety zone, a guide frame and a centre marker,
 * and checks that each setting lands on the child that draws it. The child helper sets the id and
 * adds the view, so the tree is complete before onFinishInflate runs.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCenterMarker;
import unnamed.AssistLineSettings;
import unnamed.AssistSettings;
import unnamed.CenterMarkerSettings;
import unnamed.SafetyZoneInfo;
import unnamed.ScaleSetting;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorMarkerLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the same view so that callers keep a typed reference after adding it.
     */
    private View child(android.view.ViewGroup parent, View view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }

    @Test
    public void assistSettingsReachTheMarkerSafetyZoneAndGuideLines() {
        MonitorMarkerLayout markers = new MonitorMarkerLayout(context, null);
        MonitorAspectMarkerSafetyZoneLayout zone = (MonitorAspectMarkerSafetyZoneLayout)
                child(markers, new MonitorAspectMarkerSafetyZoneLayout(context, null), R.id.monitor_aspect_marker_zone_layout);
        // The guide lines sit in a ConstraintLayout nested inside the marker layout. Only the
        // frame and v1 are kept, for the colour checks.
        ConstraintLayout guides = (ConstraintLayout) child(markers, new ConstraintLayout(context), R.id.constraint_layout_for_assist_clip);
        View frame = child(guides, new View(context), R.id.guide_line_frame);
        View v1 = child(guides, new View(context), R.id.guide_line_v1);
        child(guides, new View(context), R.id.guide_line_v2);
        child(guides, new View(context), R.id.guide_line_h);
        MonitorCenterMarker center = (MonitorCenterMarker) child(markers, new MonitorCenterMarker(context, null), R.id.center_marker);
        // This runs after every child is in place, since it is where the layout picks them up by
        // id.
        markers.onFinishInflate();

        AssistSettings settings = new AssistSettings();
        settings.aspectMarker = new AssistLineSettings(AssistType.ASPECT_MARKER);
        settings.aspectMarker.enabled = true;
        settings.aspectMarker.ratio = AspectMarkerRatio.X4_3;
        // A transparency of 40 percent is expected to become alpha 40 × 255 / 100 = 102 in integer
        // arithmetic.
        settings.aspectMarker.transparency = 40;
        settings.aspectMarker.lineColor = LineColor.YELLOW;
        settings.aspectSafetyZone = new SafetyZoneInfo(AssistType.ASPECT_SAFETY_ZONE);
        settings.aspectSafetyZone.enabled = true;
        // An area of 90 is expected to become a zoom scale of 0.9.
        settings.aspectSafetyZone.area = 90;
        settings.aspectSafetyZone.lineColor = LineColor.CYAN;
        settings.guideFrame = new ScaleSetting(AssistType.GUIDE_FRAME);
        settings.guideFrame.value = LineColor.GREEN;
        settings.centerMarker = new CenterMarkerSettings(AssistType.CENTER_MARKER);
        settings.centerMarker.lineColor = LineColor.GRAY;
        // The same objects go into items as well as into the named fields, so setAssist sees them
        // both ways.
        settings.items.add(settings.aspectMarker);
        settings.items.add(settings.aspectSafetyZone);
        settings.items.add(settings.guideFrame);
        settings.items.add(settings.centerMarker);

        // One call hands every setting on to the zone, the guide lines and the centre marker.
        markers.setAssist(settings);

        assertTrue(zone.markerVisible);
        assertSame(AspectMarkerRatio.X4_3, zone.markerRatio);
        assertEquals(40 * 255 / 100, zone.markerAlpha);
        assertTrue(zone.safetyZoneVisible);
        // The safety zone's area (a percent) is the scale its frame is drawn at.
        assertEquals(0.9f, zone.zoomScale, 0.0001f);
        assertSame(LineColor.CYAN, zone.safetyZoneColor);
        // The guide frame and the centre marker are never marked enabled here. Both end up GONE,
        // yet their colours are still applied.
        assertEquals(View.GONE, guides.getVisibility());
        // The expected colour is resolved against the same context the layout uses.
        int green = LineColor.GREEN.getColor(context);
        assertEquals(green, ((ColorDrawable) frame.getBackground()).getColor());
        assertEquals(green, ((ColorDrawable) v1.getBackground()).getColor());
        assertEquals(View.GONE, center.getVisibility());
        assertSame(LineColor.GRAY, center.lineColor);
    }
}
