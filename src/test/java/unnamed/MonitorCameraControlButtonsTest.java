/*
 * Builds the landscape camera control's child views by hand, each under the id its onFinishInflate
 * looks up, then runs onFinishInflate to wire them. A recording listener is then put in
 * stateHolder. Clicks on REC, clips and record mode, and checking the REC lock switch, must reach
 * that listener as exactly these four events in this order. No selection change may be reported in
 * between. The helper add gives each view its id and parent and hands the typed view back, so the
 * test keeps references for the clicks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFunctionListLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorCameraControlLandscapeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The landscape camera control's REC, clips, HDMI/UVC record mode and REC lock controls, as its
 * onFinishInflate wires them, reach the monitor layout that listens to the control.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorCameraControlButtonsTest {

    /**
     * Returns the same view with its static type, so one line can add a view and keep it as, for
     * example, an AlphaSwitch.
     */
    private static <T extends View> T add(ViewGroup parent, T view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }

    @Test
    public void controlsReachTheMonitorLayout() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        MonitorCameraControlLandscapeLayout control = new MonitorCameraControlLandscapeLayout(activity);
        // The clips icon sits inside the clips button, which sits inside the clips area; the REC
        // button, lock area, switch and label sit inside the REC area. The other views are direct
        // children of the control.
        FrameLayout clipsArea = add(control, new FrameLayout(activity), R.id.camera_control_clips_area);
        FrameLayout clipsButton = add(clipsArea, new FrameLayout(activity), R.id.camera_control_clips_button);
        add(clipsButton, new AlphaImageViewLight(activity), R.id.camera_control_clips_icon);
        ConstraintLayout recArea = add(control, new ConstraintLayout(activity), R.id.camera_control_rec_area);
        AlphaImageViewLight recButton = add(recArea, new AlphaImageViewLight(activity), R.id.camera_control_rec_button);
        add(recArea, new AlphaView(activity), R.id.camera_control_rec_lock_area);
        AlphaSwitch lockSwitch = add(recArea, new AlphaSwitch(activity), R.id.camera_control_rec_lock_switch);
        add(recArea, new StrokedTextView(activity), R.id.camera_control_rec_lock_label);
        add(control, new AlphaView(activity), R.id.camera_control_record_mode_area);
        add(control, new AlphaImageViewLight(activity), R.id.camera_control_record_mode_label_icon);
        add(control, new AlphaImageViewLight(activity), R.id.camera_control_record_mode_icon);
        LinearLayout recordMode = add(control, new LinearLayout(activity), R.id.camera_control_record_mode_layout);
        add(control, new MonitorFunctionListLayout(activity), R.id.camera_control_function_list);
        // No layout inflation takes place here, so onFinishInflate is called directly once the
        // whole tree exists.
        control.onFinishInflate();

        List<String> events = new ArrayList<>();
        // The listener is set only after onFinishInflate has wired the views, so the expected list
        // holds only if the control reads stateHolder when each event happens.
        control.stateHolder = new CameraControlListener() {
            @Override
            public void onSelectionChanged(ControlButton button, boolean available) {
                events.add("selected " + button + " " + available);
            }

            @Override
            public void onRecClicked() {
                events.add("rec");
            }

            @Override
            public void onClipsClicked() {
                events.add("clips");
            }

            @Override
            public void onHdmiUvcRecordSettingClicked() {
                events.add("record mode");
            }

            @Override
            public void requestRecLock(boolean locked) {
                events.add("lock " + locked);
            }
        };

        recButton.performClick();
        clipsButton.performClick();
        recordMode.performClick();
        // The switch is checked, not clicked, and the expected "lock true" is the checked state
        // passed to requestRecLock.
        lockSwitch.setChecked(true);

        // The comparison is ordered, so the four events must arrive in the order the actions ran.
        assertEquals(List.of("rec", "clips", "record mode", "lock true"), events);
    }
}
