/*
 * Inflates the monitor controller layout from a Robolectric activity, finds the landscape
 * iris/focus panel by id, and drives it through its group, AF-parameter and enable setters. It
 * reads the resulting visibility and enabled state back from child views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorIrisFocusControlLandscapeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The landscape iris/focus panel of the monitor layout shows one group at a time (iris, focus or
 * ND), shows the AF parameter buttons only while asked to, and enables its items one by one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorIrisFocusControlTest {

    @Test
    public void panelShowsOneGroupAndItsAfParameters() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The layout is inflated against a throwaway FrameLayout with attachToRoot false, so it
        // gets layout params but is not added to a parent.
        View monitor = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_controller, new FrameLayout(activity), false);
        MonitorIrisFocusControlLandscapeLayout panel = monitor.findViewById(R.id.monitor_focus_control_iris_wrapper);

        // The iris group hides the other scroll views with INVISIBLE, not GONE, so they keep their
        // layout space.
        panel.setControlViewVisibility(ImagerType.IRIS_TYPE);
        assertEquals(View.VISIBLE, panel.irisModeLayout.getVisibility());
        assertEquals(View.INVISIBLE, panel.modeScrollView.getVisibility());
        assertEquals(View.INVISIBLE, panel.secondaryScrollView.getVisibility());

        panel.setControlViewVisibility(ImagerType.FOCUS_TYPE);
        // With AF parameters off, the focus area button stays visible while face/eye AF is GONE.
        panel.setAfParamsVisibility(false);
        assertEquals(View.VISIBLE, panel.findButton(ControlItem.FOCUS_AREA).getVisibility());
        assertEquals(View.GONE, panel.findButton(ControlItem.FACE_EYE_AF).getVisibility());
        panel.setAfParamsVisibility(true);
        assertEquals(View.VISIBLE, panel.findButton(ControlItem.FACE_EYE_AF).getVisibility());

        // findButton reaches a button by its ControlItem, and setItemEnabled turns that one button
        // off and back on.
        panel.setItemEnabled(ControlItem.FOCUS_AREA, false);
        assertFalse(panel.findButton(ControlItem.FOCUS_AREA).isEnabled());
        panel.setItemEnabled(ControlItem.FOCUS_AREA, true);
        assertTrue(panel.findButton(ControlItem.FOCUS_AREA).isEnabled());
    }
}
