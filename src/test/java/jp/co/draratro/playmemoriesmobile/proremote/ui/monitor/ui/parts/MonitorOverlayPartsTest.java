/*
 * Draws overlay views onto a MonitorDrawRecorder and checks their geometry and colours: the centre
 * marker, the colour bar and the recording frame. Sizes from dimension resources are read from the
 * test resources, so the expected numbers follow those values instead of fixing them. Each view's
 * fields are set directly before layout and draw, with no inflation.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.util.SizeF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import com.draratro.promobile.external.monitorassist.MonitorAssist;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorOverlayPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void centerMarkerDrawsAnOpenCrossInItsLineColour() {
        // Built without attributes, so the marker type and line colour are set on the fields.
        MonitorCenterMarker marker = new MonitorCenterMarker(context, null);
        marker.markerType = CenterMarkerType.OPEN_CROSS;
        marker.lineColor = LineColor.YELLOW;
        // The odd width of 101 puts the centre at x 50.5, which checks that the half pixel is
        // kept; the height of 60 puts it at y 30.
        marker.layout(0, 0, 101, 60);
        MonitorDrawRecorder canvas = new MonitorDrawRecorder();
        marker.draw(canvas);

        List<MonitorDrawRecorder.Op> lines = canvas.of("line");
        // An open cross is four separate arms, each starting arm pixels from the centre and
        // running a further tick pixels outwards.
        assertEquals(4, lines.size());
        float arm = context.getResources().getDimensionPixelSize(R.dimen.arm_length);
        float tick = context.getResources().getDimensionPixelSize(R.dimen.tick_length_03c5);
        assertArrayEquals(new float[]{50.5f, 30f - arm, 50.5f, 30f - arm - tick}, lines.get(0).at, 0.001f);
        assertArrayEquals(new float[]{50.5f + arm, 30f, 50.5f + arm + tick, 30f}, lines.get(3).at, 0.001f);
        // The colour is the LineColor resolved against the context.
        assertEquals(LineColor.YELLOW.getColor(context), lines.get(0).color);
    }

    @Test
    public void centerMarkerDrawsADotOrNothing() {
        MonitorCenterMarker marker = new MonitorCenterMarker(context, null);
        marker.layout(0, 0, 100, 60);
        MonitorDrawRecorder canvas = new MonitorDrawRecorder();
        marker.draw(canvas);
        // The default marker type draws neither lines nor rectangles.
        assertTrue(canvas.of("line").isEmpty() && canvas.of("rect").isEmpty());

        marker.markerType = CenterMarkerType.DOT;
        // Reusing the recorder is safe here because the first draw left no rect. The dot is a
        // square of half_size side centred on 50, 30.
        marker.draw(canvas);
        float half = context.getResources().getDimensionPixelSize(R.dimen.half_size) / 2f;
        assertArrayEquals(new float[]{50f - half, 30f - half, 50f + half, 30f + half}, canvas.of("rect").get(0).at, 0.001f);
    }

    @Test
    public void colorbarStacksBandsFromTheBottomOrFromTheTopWhenReversed() {
        ColorbarView bar = new ColorbarView(context);
        bar.layout(0, 0, 10, 100);
        // Two boundary positions split the 100 px bar into three bands, one for each of the three
        // colours.
        bar.positions = new LinkedList<>(List.of(70f, 30f));
        bar.colors = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE}) {
            bar.colors.add(new MonitorAssist.PairOfDistanceAndColor(0, color));
        }
        MonitorDrawRecorder canvas = new MonitorDrawRecorder();
        // Without reversal the bands stack from the bottom: the first colour fills 70 to 100, the
        // second 30 to 70 and the third 0 to 30. Each band takes its entry's colour, so the top
        // band is blue.
        bar.draw(canvas);
        List<MonitorDrawRecorder.Op> bands = canvas.of("rect");
        assertArrayEquals(new float[]{0, 70, 10, 100}, bands.get(0).at, 0f);
        assertArrayEquals(new float[]{0, 30, 10, 70}, bands.get(1).at, 0f);
        assertArrayEquals(new float[]{0, 0, 10, 30}, bands.get(2).at, 0f);
        assertEquals(Color.BLUE, bands.get(2).color);

        // When reversed the positions are given in rising order and the bands stack from the top,
        // so the first band is 0 to 30 and the third 70 to 100.
        bar.reversed = true;
        bar.positions = new LinkedList<>(List.of(30f, 70f));
        canvas = new MonitorDrawRecorder();
        bar.draw(canvas);
        bands = canvas.of("rect");
        assertArrayEquals(new float[]{0, 0, 10, 30}, bands.get(0).at, 0f);
        assertArrayEquals(new float[]{0, 70, 10, 100}, bands.get(2).at, 0f);
    }

    /** One colour needs no boundary (n - 1 = 0): its band fills the view. */
    @Test
    public void colorbarWithOneColourAndNoBoundaryFillsTheView() {
        ColorbarView bar = new ColorbarView(context);
        bar.layout(0, 0, 10, 100);
        // With no boundary positions and one colour, the single band covers 0 to 100 in either
        // direction.
        bar.positions = new LinkedList<>();
        bar.colors = new ArrayList<>(List.of(new MonitorAssist.PairOfDistanceAndColor(0, Color.RED)));
        MonitorDrawRecorder canvas = new MonitorDrawRecorder();
        bar.draw(canvas);
        assertArrayEquals(new float[]{0, 0, 10, 100}, canvas.of("rect").get(0).at, 0f);

        bar.reversed = true;
        canvas = new MonitorDrawRecorder();
        bar.draw(canvas);
        assertArrayEquals(new float[]{0, 0, 10, 100}, canvas.of("rect").get(0).at, 0f);
    }

    @Test
    public void recordingFrameOutlinesTheFittedStreamInsideItsStroke() {
        MonitorDrawRecordingFrame frame = new MonitorDrawRecordingFrame(context);
        // The 16:9 stream shape is fitted inside the 1000 by 900 view.
        frame.setStreamingViewRatio(new SizeF(16f, 9f));
        frame.layout(0, 0, 1000, 900);
        MonitorDrawRecorder canvas = new MonitorDrawRecorder();
        frame.draw(canvas);

        // A stroke is centred on the rectangle's edge, so the rectangle is inset by half the
        // stroke width to keep the line inside the 1000 by 562.5 area.
        float half = context.getResources().getDimension(
                jp.co.draratro.playmemoriesmobile.proremote.R.dimen.recordingFrameStroke) / 2f;
        // 16:9 fitted into 1000x900 is 1000x562.5, drawn from the canvas origin after translation.
        MonitorDrawRecorder.Op rect = canvas.of("rect").get(0);
        assertArrayEquals(new float[]{half, half, 1000f - half, 562.5f - half}, rect.at, 0.01f);
        // The outline uses the base red colour resource.
        assertEquals(context.getColor(jp.co.draratro.playmemoriesmobile.proremote.R.color.baseColorRed), rect.color);
    }
}
