/*
 * Checks the monitor's assist graph views under Robolectric. Most tests build one view against the
 * application context, lay it out at a fixed size, draw it into a MonitorDrawRecorder and compare
 * the recorded circles, rectangles, lines or text with values worked out from that size and the
 * context's resources. One test runs a dispatch task on a laid-out child and reads back its
 * height. Another inflates the monitor layout and taps the graph panel's value to read its title
 * label. The tests share nothing but the application context.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawRecorder;
import unnamed.DispatchRunnable2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorAssistGraphViewsTest {
    /**
     * Density and dimensions come from this context, so the expected pixel values follow the test
     * configuration.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void vectorScopeDrawsItsGuideAndOneBoxPerColourAtThe75Point() {
        MonitorVectorScopeView scope = new MonitorVectorScopeView(context, null);
        // A 512 by 512 square puts the centre at (256, 256), which both the guide circle and the
        // colour boxes are measured from.
        scope.layout(0, 0, 512, 512);
        MonitorDrawRecorder canvas = new MonitorDrawRecorder();
        scope.draw(canvas);

        // The stroke is taken as one density unit, and the expected radius is 256 less half of it:
        // at density 1 that is 255.5.
        float stroke = context.getResources().getDisplayMetrics().density;
        assertArrayEquals(new float[]{256f, 256f, 256f - stroke / 2f}, canvas.of("circle").get(0).at, 0.001f);
        List<MonitorDrawRecorder.Op> boxes = canvas.of("rect");
        // Six boxes, one per colour, are expected; index 1 is the magenta one.
        assertEquals(6, boxes.size());
        // The magenta 100% point (86, 102) spans 128 units: 2 px a unit times 128 / |(86, 102)|.
        float unit = 2f * 128f / (float) Math.hypot(86, 102);
        // Each box is 10.5 units wide: with unit = 256 / 133.42 ≈ 1.919 px, the side is about
        // 20.15 px and half is about 10.07 px.
        float half = 10.5f * unit / 2f;
        MonitorDrawRecorder.Op magenta = boxes.get(1);
        // The magenta 75 point (65, 76) is scaled by the unit: x grows right from the centre and y
        // is subtracted because screen y grows downward, so cx ≈ 256 + 124.7 = 380.7 and cy ≈ 256
        // − 145.8 = 110.2.
        float cx = 256f + 65f * unit;
        float cy = 256f - 76f * unit;
        assertArrayEquals(new float[]{cx - half, cy - half, cx + half, cy + half}, magenta.at, 0.01f);
        // Only the RGB bits are compared, because the box alpha is checked on its own as 80.
        assertEquals(Color.MAGENTA & 0xFFFFFF, magenta.color & 0xFFFFFF);
        assertEquals(80, magenta.alpha);
    }

    @Test
    public void tabletAssistInsetIsCappedAt62PercentOfItsParent() {
        FrameLayout parent = new FrameLayout(context);
        View inset = new View(context);
        // The parent is 1000 px tall and the inset asks for 900. 62 percent of 1000 is 620, which
        // is below 900, so the cap applies.
        parent.addView(inset, new FrameLayout.LayoutParams(100, 900));
        parent.layout(0, 0, 100, 1000);
        inset.layout(0, 0, 100, 900);
        // The task MonitorController.updateAssistPanel runs before the tablet's inset view draws.
        new DispatchRunnable2(23, inset).run();
        assertEquals(620, inset.getLayoutParams().height);
    }

    @Test
    public void waveformScaleDrawsALineAndALabelPerLevel() {
        MonitorWaveformScaleView scale = new MonitorWaveformScaleView(context);
        // The view is 218 px tall, and the last of the six lines is expected at that height less
        // the scale's top dimension.
        scale.layout(0, 0, 300, 218);
        MonitorDrawRecorder canvas = new MonitorDrawRecorder();
        scale.draw(canvas);

        List<MonitorDrawRecorder.Op> lines = canvas.of("line");
        assertEquals(6, lines.size());
        float top = context.getResources().getDimensionPixelSize(
                jp.co.draratro.playmemoriesmobile.proremote.R.dimen.monitor_assist_scale_top);
        assertEquals(218f - top, lines.get(5).at[1], 0.001f);
        List<String> labels = new ArrayList<>();
        for (MonitorDrawRecorder.Op text : canvas.of("text")) {
            labels.add(text.text);
        }
        // The labels come in drawing order, from 100 down to 0 in steps of 20, one per line.
        assertEquals(List.of("100", "80", "60", "40", "20", "0"), labels);
    }

    @Test
    public void histogramScaleLabelsItsAxisFrom0To255() {
        MonitorHistogramScaleView scale = new MonitorHistogramScaleView(context);
        scale.layout(0, 0, 300, 160);
        MonitorDrawRecorder canvas = new MonitorDrawRecorder();
        scale.draw(canvas);

        List<String> labels = new ArrayList<>();
        for (MonitorDrawRecorder.Op text : canvas.of("text")) {
            labels.add(text.text);
        }
        // Only two labels are drawn, at the two ends of the 8-bit axis.
        assertEquals(List.of("0", "255"), labels);
    }

    @Test
    public void aTapOnTheVectorScopeValueTogglesItsScale() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The layout is inflated with a parent for its layout params but not attached, and only
        // the graph panel inside it is used.
        View monitor = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_controller, new FrameLayout(activity), false);
        MonitorAssistGraphLayout graph = monitor.findViewById(R.id.graph_panel);
        // The vector scope type shows its scale factor in the title label, starting at x1.0.
        graph.setGraphType(AssistType.VECTOR_SCOPE);
        TextView label = graph.findViewById(R.id.title_view_038e);
        assertEquals("x1.0", label.getText().toString());

        View value = graph.findViewById(R.id.value_view_038f);
        // A down and an up at the same point, 10 ms apart, make one tap, which moves the label to
        // x2.0.
        value.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        value.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("x2.0", label.getText().toString());
    }
}
