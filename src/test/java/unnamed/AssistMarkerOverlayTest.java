/*
 * Builds a MonitorMarkerLayout by hand, gives its children the resource ids the layout works with,
 * and then calls onFinishInflate as inflation would. AssistSettings holding an aspect marker, a
 * safety zone, a guide frame and a center marker are passed through setAssist, and the state of
 * each marker view is read back. The same settings object is then changed and passed again to
 * check that a second setAssist applies the new values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAspectMarkerSafetyZoneLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorMarkerLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCenterMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssistMarkerOverlayTest {

    @Test
    public void markerSettingsAndTheirChangesReachTheMarkerViews() {
        Context context = RuntimeEnvironment.getApplication();
        MonitorMarkerLayout layout = new MonitorMarkerLayout(context, null);
        MonitorAspectMarkerSafetyZoneLayout zone = new MonitorAspectMarkerSafetyZoneLayout(context, null);
        zone.setId(R.id.monitor_aspect_marker_zone_layout);
        layout.addView(zone);
        ConstraintLayout clip = new ConstraintLayout(context);
        clip.setId(R.id.constraint_layout_for_assist_clip);
        layout.addView(clip);
        // After the loop, guideH is the last view created, the one with guide_line_h; it is used
        // to check the guide line colour.
        View guideH = null;
        for (int id : new int[] {R.id.guide_line_frame, R.id.guide_line_v1, R.id.guide_line_v2, R.id.guide_line_h}) {
            guideH = new View(context);
            guideH.setId(id);
            clip.addView(guideH);
        }
        MonitorCenterMarker centerMarker = new MonitorCenterMarker(context, null);
        centerMarker.setId(R.id.center_marker);
        layout.addView(centerMarker);
        // Called by hand because the layout is not inflated from XML; it must come after every
        // child has been added.
        layout.onFinishInflate();

        AssistSettings settings = new AssistSettings();
        settings.aspectMarker = new AssistLineSettings(AssistType.ASPECT_MARKER);
        settings.aspectMarker.enabled = true;
        settings.aspectMarker.ratio = AspectMarkerRatio.X2_39_1;
        // Transparency becomes alpha as 255 × transparency / 100: 80 gives 204 here and 40 gives
        // 102 later.
        settings.aspectMarker.transparency = 80;
        settings.aspectMarker.lineColor = LineColor.YELLOW;
        settings.aspectSafetyZone = new SafetyZoneInfo(AssistType.ASPECT_SAFETY_ZONE);
        // An area of 90 shows up as a zoomScale of 0.9; the safety zone's enabled flag is never
        // set, and safetyZoneVisible is expected to be false.
        settings.aspectSafetyZone.area = 90;
        settings.aspectSafetyZone.lineColor = LineColor.GREEN;
        settings.guideFrame = new ScaleSetting(AssistType.GUIDE_FRAME);
        settings.guideFrame.enabled = true;
        settings.guideFrame.value = LineColor.CYAN;
        settings.centerMarker = new CenterMarkerSettings(AssistType.CENTER_MARKER);
        settings.centerMarker.centerMarkerType = CenterMarkerType.DOT;
        settings.centerMarker.lineColor = LineColor.RED;
        settings.items = Arrays.asList(settings.aspectMarker, settings.aspectSafetyZone, settings.guideFrame, settings.centerMarker);

        layout.setAssist(settings);

        assertTrue(zone.markerVisible);
        assertFalse(zone.safetyZoneVisible);
        assertEquals(AspectMarkerRatio.X2_39_1, zone.markerRatio);
        assertEquals(LineColor.YELLOW, zone.markerColor);
        assertEquals(204, zone.markerAlpha);
        // Float comparison with a small tolerance, since 0.9 is not exact in binary.
        assertEquals(0.9f, zone.zoomScale, 1e-6f);
        assertEquals(View.VISIBLE, clip.getVisibility());
        assertEquals(LineColor.CYAN.getColor(context), ((ColorDrawable) guideH.getBackground()).getColor());
        // The center marker is not enabled yet, so it stays hidden even though its type has
        // already been applied.
        assertEquals(View.GONE, centerMarker.getVisibility());
        assertEquals(CenterMarkerType.DOT, centerMarker.markerType);

        // A change made on the settings (as the transparency slider and the list's switch do)
        // reaches the views on the next setAssist.
        settings.aspectMarker.transparency = 40;
        settings.centerMarker.enabled = true;
        settings.guideFrame.enabled = false;
        layout.setAssist(settings);

        assertEquals(102, zone.markerAlpha);
        assertEquals(View.VISIBLE, centerMarker.getVisibility());
        assertEquals(LineColor.RED, centerMarker.lineColor);
        // Disabling the guide frame hides the whole clip container that holds the guide lines.
        assertEquals(View.GONE, clip.getVisibility());
    }
}
