/*
 * Tests MonitorSliderPartsPortrait under Robolectric by building it from hand-made child views
 * instead of a layout file, then driving it with long clicks, raw touch events and simulated
 * looper time. Each test installs callbacks that only append a tag to a shared list. An assertion
 * on that list therefore checks both which callbacks fired and the order they fired in.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import unnamed.InteractionCallback;
import unnamed.SliderCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorSliderPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The id is set before the child is attached, and both happen before onFinishInflate runs, so
     * the slider's lookup by id can find the child.
     */
    private static void add(ConstraintLayout parent, View child, int id) {
        child.setId(id);
        parent.addView(child);
    }

    /**
     * Adds one child for every id the slider binds: the three buttons, the marker, three labels,
     * the bar, the touch area, the value text and the container. Only then does it call
     * onFinishInflate, which an inflater would normally call once the children exist.
     */
    private MonitorSliderPartsPortrait slider() {
        MonitorSliderPartsPortrait slider = new MonitorSliderPartsPortrait(context);
        add(slider, new AlphaImageView(context), R.id.monitor_plus_button);
        add(slider, new AlphaImageView(context), R.id.monitor_minus_button);
        add(slider, new AlphaImageView(context), R.id.monitor_parts_reset);
        add(slider, new AlphaView(context), R.id.marker_view);
        add(slider, new StrokedTextView(context), R.id.label_left);
        add(slider, new StrokedTextView(context), R.id.label_center);
        add(slider, new StrokedTextView(context), R.id.label_right);
        add(slider, new MonitorSliderBar(context), R.id.monitor_slider);
        add(slider, new ConstraintLayout(context), R.id.touch_area);
        add(slider, new StrokedTextView(context), R.id.slider_value_text);
        add(slider, new View(context), R.id.container);
        slider.onFinishInflate();
        return slider;
    }

    @Test
    public void heldPlusButtonRepeatsTheStepUpUntilTheFingerLifts() {
        MonitorSliderPartsPortrait slider = slider();
        List<String> calls = new ArrayList<>();
        slider.setISliderCallback(new SliderCallback() {
            @Override public void onStepUp(double value) { calls.add("up"); }
            @Override public void onStepDown(double value) { calls.add("down"); }
            @Override public void onValueChanged(double value) { calls.add("value"); }
        });
        slider.setIInteractionCallback(new InteractionCallback() {
            @Override public void enableSliderLayout() { calls.add("enable"); }
            @Override public void disableSliderLayout() { calls.add("disable"); }
        });

        // After the long click, the clock is advanced by twice the key-repeat delay. The list then
        // shows the layout disabled first, followed by three step-ups, so the number of steps
        // grows with how long the button stays held.
        assertTrue(slider.plusButton.performLongClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getKeyRepeatDelay() * 2L));
        assertEquals(List.of("disable", "up", "up", "up"), calls);

        long now = SystemClock.uptimeMillis();
        // An up event at (0, 0) with no matching down serves as the finger lifting from the held
        // button.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0);
        slider.plusButton.dispatchTouchEvent(up);
        // A whole second of looper time would add more "up" entries if the repeat were still
        // running. The expected list instead ends with a single "enable" and no further steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("disable", "up", "up", "up", "enable"), calls);
    }

    /** A drag whose callback was dropped meanwhile ends quietly when the slider is disabled. */
    @Test
    public void disablingADragWhoseCallbackWasClearedEndsIt() {
        MonitorSliderPartsPortrait slider = slider();
        List<String> calls = new ArrayList<>();
        slider.setISliderCallback(new SliderCallback() {
            @Override public void onStepUp(double value) { calls.add("up"); }
            @Override public void onStepDown(double value) { calls.add("down"); }
            @Override public void onValueChanged(double value) { calls.add("value " + value); }
        });
        long now = SystemClock.uptimeMillis();
        // A down at the touch area's origin starts a drag, which the slider marks through
        // isTracking.
        slider.touchArea.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        assertTrue(slider.isTracking);

        // The callback is cleared while the drag is still active, so ending it must cope with a
        // null callback. The last recorded call therefore dates from the down itself and reports
        // 0.0 for the touch at x = 0.
        slider.setISliderCallback(null);
        slider.setEnabled(false);

        // Disabling the slider has to end the drag even though no callback is left to report to.
        assertFalse(slider.isTracking);
        assertEquals("value 0.0", calls.get(calls.size() - 1));
    }
}
