/*
 * Draws monitor bar views onto a MonitorDrawRecorder and checks the coordinates and colours of
 * what they draw. Expected insets are built from the screen density in the test resources, so they
 * follow whatever density the runner reports. The slider bar test covers the landscape ring with
 * its fill and the portrait fill; the scale test covers mark placement around the view's centre
 * and the colours a scheme gives to marks.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorBarPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sliderBarDrawsARingedRangeInLandscapeAndAFillInPortrait() {
        MonitorSliderBar bar = new MonitorSliderBar(context);
        // Laying out with no parent gives the bar the 300 by 40 frame that every draw below uses.
        bar.layout(0, 0, 300, 40);
        bar.setColor(Color.GREEN);
        bar.setStrokeWidth(2);
        bar.setLandscape(true);
        bar.setDrawRectLeft(50);
        bar.setDrawRectRight(150);
        MonitorDrawRecorder canvas = new MonitorDrawRecorder();
        bar.draw(canvas);
        float density = context.getResources().getDisplayMetrics().density;
        // Landscape draws two rounded rectangles. The first is the range grown by the stroke width
        // of 2 (50-2=48, 150+2=152, top density-2, bottom 40-density+2); the second is the range
        // itself, from 50 to 150 and inset by density vertically, in the bar colour. Only the
        // first four numbers are compared because the recorder appends the corner radius.
        List<MonitorDrawRecorder.Op> rects = canvas.of("roundRect");
        assertEquals(2, rects.size());
        assertArrayEquals(new float[]{48, density - 2, 152, 40 - density + 2}, java.util.Arrays.copyOf(rects.get(0).at, 4), 0.001f);
        assertArrayEquals(new float[]{50, density, 150, 40 - density}, java.util.Arrays.copyOf(rects.get(1).at, 4), 0.001f);
        assertEquals(Color.GREEN, rects.get(1).color);

        bar.setLandscape(false);
        // A fresh recorder keeps the landscape shapes out of the portrait checks.
        canvas = new MonitorDrawRecorder();
        bar.draw(canvas);
        assertTrue("no fill before a top is set", canvas.of("rect").isEmpty());
        bar.setDrawRectTop(10);
        // The same recorder is reused here. The previous draw recorded no rect, so get(0) is this
        // fill: from top 10 to the bottom, with the right edge pulled in by density.
        bar.draw(canvas);
        assertArrayEquals(new float[]{0, 10, 300 - density, 40}, canvas.of("rect").get(0).at, 0.001f);
    }

    @Test
    public void scaleLayoutDrawsEachMarkAroundTheCentreAndHighlightsTheFollowedOne() {
        MonitorScaleLayout scale = new MonitorScaleLayout(context);
        // A 200 by 400 layout puts the centre at y = 200, so the mark at -50 draws at 150 and the
        // one at 120 at 320.
        scale.layout(0, 0, 200, 400);
        scale.addMark(-50f, "F2.8", false, 1);
        scale.addMark(120f, "F4", false, 1);
        MonitorDrawRecorder canvas = new MonitorDrawRecorder();
        scale.draw(canvas);

        List<MonitorDrawRecorder.Op> lines = canvas.of("line");
        assertEquals(4, lines.size());
        assertEquals(150f, lines.get(0).at[1], 0.001f);
        assertEquals(320f, lines.get(2).at[1], 0.001f);
        assertEquals("F2.8", canvas.of("text").get(0).text);

        // Following a mark 10 px from the view's own offset lights up its lines only.
        scale.setTranslationY(40f);
        // The translation is set before applyColorScheme, so the scheme sees the shifted position;
        // the asserts read the paints straight from scale.marks.
        scale.applyColorScheme(MonitorBarBackgroundColor.BLACK, true);
        assertEquals(context.getColor(R.color.left_divider_paint), scale.marks.get(0).leftDividerPaint.getColor());
        assertEquals(context.getColor(R.color.apply_color_scheme_00ea), scale.marks.get(0).textPaint.getColor());
        assertEquals(context.getColor(R.color.apply_color_scheme_00ea), scale.marks.get(1).rightDividerPaint.getColor());
    }
}
