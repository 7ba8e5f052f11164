/*
 * Checks that the landscape clip flag panel passes its taps and its record lock switch to the
 * listener in its clipFlagHelper field. It also checks that a stored monitor lock keeps the record
 * button disabled even when enabling is asked for. The panel helper builds the layout by hand: it
 * adds each child under the id the layout expects, then calls onFinishInflate so the layout binds
 * them, and no XML is inflated. Helper records each listener call as a string, so one list
 * comparison checks both which calls arrived and their order.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ClipFlagValue;
import unnamed.ModeListener;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorViewsClipFlagTest {

    /** The monitor layout's side of the clip flag panel: records what reaches it. */
    static final class Helper implements ModeListener {
        /**
         * Calls are appended as they arrive. The expected "flag Ok" and "flag Ng" rely on
         * ClipFlagValue's string form being Ok and Ng.
         */
        final List<String> calls = new ArrayList<>();

        public void onCloseClicked() { calls.add("close"); }
        public void onClipFlagSelected(ClipFlagValue value) { calls.add("flag " + value); }
        public void onRecClicked() { calls.add("rec"); }
        public void onHdmiUvcRecordSettingClicked() { calls.add("record mode"); }
        public void requestRecLock(boolean locked) { calls.add("rec lock " + locked); }
    }

    /**
     * Gives the child the id its parent looks up, attaches it, and returns it typed as passed so a
     * test can keep a reference.
     */
    private static <T extends View> T add(ViewGroup parent, T child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }

    /** The panel with the views layout_monitor_controller.xml gives it, bound as after inflation. */
    private static MonitorClipFlagLandscapeLayout panel(Context c) {
        // The back view's icon and text are nested under the back view; every other view sits
        // directly on the panel.
        MonitorClipFlagLandscapeLayout layout = new MonitorClipFlagLandscapeLayout(c);
        MonitorBackToHomeView back = add(layout, new MonitorBackToHomeView(c), R.id.back_to_home);
        add(back, new AlphaImageViewLight(c), R.id.alpha_image_view_light_0435);
        add(back, new StrokedTextView(c), R.id.stroked_text_view_0437);
        add(layout, new LinearLayout(c), R.id.collapsing_clip_flag_view);
        add(layout, new FrameLayout(c), R.id.clipFlagKeepButtonArea);
        add(layout, new AlphaImageView(c), R.id.clipFlagKeepButton);
        add(layout, new FrameLayout(c), R.id.ngOffButtonArea);
        add(layout, new AlphaImageView(c), R.id.clipFlagNgButton);
        add(layout, new FrameLayout(c), R.id.normalButtonArea);
        add(layout, new AlphaImageView(c), R.id.clipFlagNormalButton);
        add(layout, new FrameLayout(c), R.id.okButtonArea);
        add(layout, new AlphaImageView(c), R.id.clipFlagOkButton);
        add(layout, new ConstraintLayout(c), R.id.collapsing_control_view);
        add(layout, new AlphaImageViewLight(c), R.id.rec);
        add(layout, new AlphaView(c), R.id.recLockIconDivider);
        add(layout, new AlphaSwitch(c), R.id.recLockButton);
        add(layout, new StrokedTextView(c), R.id.recLockLabel);
        add(layout, new AlphaView(c), R.id.recModeDivider);
        add(layout, new AlphaImageViewLight(c), R.id.recModeIconCamera);
        add(layout, new AlphaImageViewLight(c), R.id.recModeIconThisDevice);
        add(layout, new LinearLayout(c), R.id.recModeLayout);
        add(layout, new StrokedTextView(c), R.id.disk_size_warning_for_less_than_a_hour);
        add(layout, new FrameLayout(c), R.id.health_check_indicator);
        // Binding looks the children up by id, so it comes after the last add.
        layout.onFinishInflate();
        return layout;
    }

    @Test
    public void thePanelsTapsAndRecLockReachTheMonitorLayout() {
        Context context = RuntimeEnvironment.getApplication();
        MonitorClipFlagLandscapeLayout layout = panel(context);
        Helper helper = new Helper();
        // The helper is assigned after binding and the taps below still reach it, so the panel
        // reads this field when each event fires.
        layout.clipFlagHelper = helper;

        // The taps go to the frame areas, not to the image buttons added beside them, so the areas
        // are what carry the flag handlers.
        layout.findViewById(R.id.okButtonArea).performClick();
        layout.findViewById(R.id.ngOffButtonArea).performClick();
        layout.findViewById(R.id.rec).performClick();
        // The record mode row maps to onHdmiUvcRecordSettingClicked. The switch that follows is
        // set through setChecked, not a click, so its "rec lock true" comes from the checked-state
        // change itself.
        layout.findViewById(R.id.recModeLayout).performClick();
        ((AlphaSwitch) layout.findViewById(R.id.recLockButton)).setChecked(true);
        layout.findViewById(R.id.back_to_home).performClick();

        // Six actions give six strings in the same order, so each action reaches the helper
        // synchronously and exactly once.
        assertEquals(Arrays.asList("flag Ok", "flag Ng", "rec", "record mode", "rec lock true", "close"), helper.calls);
    }

    @Test
    public void theStoredMonitorLockKeepsTheRecButtonDisabled() {
        Application app = RuntimeEnvironment.getApplication();
        // The store is initialised before the puts and before setRecButtonEnabled reads it.
        PreferenceStore.init(app);
        MonitorClipFlagLandscapeLayout layout = panel(app);
        View rec = layout.findViewById(R.id.rec);

        // With the lock stored as true, a request to enable still leaves the button disabled.
        PreferenceStore.putBoolean(PreferenceKey.MONITOR_LOCK, true);
        layout.setRecButtonEnabled(true);
        assertFalse(rec.isEnabled());

        // Clearing the lock and asking again enables the button, so the stored value is read on
        // each call rather than kept from an earlier one.
        PreferenceStore.putBoolean(PreferenceKey.MONITOR_LOCK, false);
        layout.setRecButtonEnabled(true);
        assertTrue(rec.isEnabled());
    }
}
