/*
 * Five controls are driven without their real touch input. The union picker bar is bound by hand
 * and its taps are logged. The auto focus slider's stop-tracking step hands its progress to
 * positionStrategy. A slider taken from a real inflated layout rebuilds its scale. The ND picker
 * bar reports a value when a touch is cancelled. The attach layout passes new ND limits to its bar
 * while the bar keeps a chosen range. Two recorders log the callbacks as strings so that the order
 * can be asserted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorNDPickerBarLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPickerBarAttachLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarSettingUnionView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderCurrentPopUpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorViewsPickerAndSliderTest {

    /**
     * Each callback is logged under the name of the button that fires it, so the assertion reads
     * as a sequence of button taps.
     */
    static final class Recorder implements Cache {
        final List<String> calls = new ArrayList<>();

        public void onBarLeftChanged(boolean selected) { calls.add("max " + selected); }
        public void onBarLeftToggled(boolean selected) { calls.add("min " + selected); }
        public void onBarLeftHidden() { calls.add("speed"); }
        public void onBarLeftShown() { calls.add("magnification"); }
    }

    /** The calls an ND bar makes to its listener. */
    static final class BarRecorder implements AdvancedFocusBarListener {
        final List<String> calls = new ArrayList<>();

        public void onBarSelected(int pos, AdvancedFocusBarType barType) { calls.add("selected " + pos); }
        public void onBarUpdated(int minLevel, int maxLevel, AdvancedFocusBarType barType) { calls.add("updated " + minLevel + " " + maxLevel); }
        public void onLevelChanged(int level) { calls.add("level " + level); }
        public void onLevelFixed(int level) { calls.add("fixed " + level); }
        public void onRangeChanged(int minLevel, int maxLevel, AdvancedFocusBarType barType) { calls.add("range " + minLevel + " " + maxLevel); }
    }

    /**
     * The id is set on the layout and on its content before the layout joins the bar, so
     * onFinishInflate can bind both by id.
     */
    private static LinearLayout button(MonitorPickerBarSettingUnionView bar, int layoutId, View content, int contentId) {
        LinearLayout layout = new LinearLayout(bar.getContext());
        layout.setId(layoutId);
        content.setId(contentId);
        layout.addView(content);
        bar.addView(layout);
        return layout;
    }

    @Test
    public void unionPickerBarButtonsReportToTheBarListener() {
        Context context = RuntimeEnvironment.getApplication();
        MonitorPickerBarSettingUnionView bar = new MonitorPickerBarSettingUnionView(context);
        LinearLayout max = button(bar, R.id.max_button_layout, new AlphaImageView(context), R.id.max_button_icon);
        LinearLayout min = button(bar, R.id.min_button_layout, new AlphaImageView(context), R.id.min_button_icon);
        LinearLayout speed = button(bar, R.id.speed_button_layout, new StrokedTextView(context), R.id.speed_button_text);
        LinearLayout magnification = button(bar, R.id.magnification_button_layout, new StrokedTextView(context), R.id.magnification_button_text);
        // Binding runs after all four buttons are added, and the recorder is installed after
        // binding.
        bar.onFinishInflate();
        Recorder recorder = new Recorder();
        bar.cache = recorder;

        max.performClick();
        min.performClick();
        // A second tap on min reports false and leaves min unselected. Max, tapped only once,
        // stays selected.
        min.performClick();
        speed.performClick();
        magnification.performClick();

        assertTrue(max.isSelected());
        assertFalse(min.isSelected());
        assertEquals(Arrays.asList("max true", "min true", "min false", "speed", "magnification"), recorder.calls);
    }

    @Test
    public void releasingTheSliderHandsTheChosenIndexToItsStrategyOnce() {
        Context context = RuntimeEnvironment.getApplication();
        MonitorAutoFocusSlider slider = new MonitorAutoFocusSlider(context);
        slider.popUpView = new MonitorSliderCurrentPopUpView(context);
        SeekBar seekBar = new SeekBar(context);
        List<Integer> applied = new ArrayList<>();
        // A method reference is enough for positionStrategy. Every index handed over ends up in
        // applied.
        slider.positionStrategy = applied::add;
        SliderProgressListener listener = new SliderProgressListener();
        listener.slider = slider;

        // Starting a drag is what arms the release. Progress 3 stands for the position where the
        // user let go.
        listener.onStartTrackingTouch(seekBar);
        slider.currentProgress = 3;
        listener.onStopTrackingTouch(seekBar);
        // A second release without a new drag applies nothing.
        listener.onStopTrackingTouch(seekBar);

        // Only the first release handed over its index. The pop-up showing the current value is
        // hidden by the end.
        assertEquals(Arrays.asList(3), applied);
        assertEquals(View.INVISIBLE, slider.popUpView.getVisibility());
    }

    /** A camera offering a single crop size gets a scale of one label. */
    @Test
    public void sliderScaleTakesASingleValue() {
        // The slider comes from a real inflated layout, so its seek bar and scale container exist
        // before rebuildScale runs.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_exposure_controller, new FrameLayout(activity), false);
        MonitorAutoFocusSlider slider = root.findViewById(R.id.progress_view);
        slider.rebuildScale(Arrays.asList("Medium"), true, AnimationType.FRAMING_CROP_LEVEL);
        // One label gives one scale view. The seek bar's maximum is the label count minus one: 1 -
        // 1 = 0.
        assertEquals(1, slider.scaleViews.size());
        assertEquals(0, slider.seekBar.getMax());
    }

    @Test
    public void ndBarLetGoAtItsTopSendsTheTop() {
        MonitorNDPickerBarLayout bar = new MonitorNDPickerBarLayout(RuntimeEnvironment.getApplication());
        BarRecorder recorder = new BarRecorder();
        bar.touchHandler = recorder;
        // ND 0 to 10 in steps of 4: the steps 0, 4 and 8, then the top, 10.
        bar.bottomValue = 0;
        bar.topValue = 10;
        bar.setNdStep(4L);
        // The current value sits at the top, 10, which is not on the 4-step grid. The cancelled
        // touch still reports 10 rather than the nearest step, 8.
        bar.currentValue = 10;

        bar.onTouchCancelled();
        assertEquals(Arrays.asList("selected 10"), recorder.calls);
    }

    @Test
    public void ndLimitsChangedKeepTheSelectedRange() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The monitor controller layout is inflated so that the attach layout comes with its own
        // ndPickerBar.
        View monitor = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_controller, new FrameLayout(activity), false);
        MonitorPickerBarAttachLayout attach = monitor.findViewById(R.id.picker_bar_attach_layout);
        MonitorNDPickerBarLayout bar = attach.ndPickerBar;
        BarRecorder recorder = new BarRecorder();
        bar.touchHandler = recorder;
        List<FocusValueEntry> stops = new ArrayList<>();
        // The first call sets a top limit of 128 with an empty list of stops.
        attach.setNdBarData(stops, 128, 4, 1);
        // The user's range 1/64 to 1/16.
        bar.minValue = 64;
        bar.maxValue = 16;
        bar.hasMinStatus = true;
        bar.hasMaxStatus = true;

        // The camera's top limit drops to 1/100 with the same stops: the range stays within it.
        attach.setNdBarData(stops, 100, 4, 1);
        // Both 64 and 16 are within the new top of 100, so neither changes. The last callback
        // reports the range that was kept.
        assertEquals(64, bar.minValue);
        assertEquals(16, bar.maxValue);
        assertEquals("range 64 16", recorder.calls.get(recorder.calls.size() - 1));
    }
}
