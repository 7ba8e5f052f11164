/*
 * Wires MonitorAssignableLandscapeLayout by hand under Robolectric, setting its listener, icons
 * and panels fields directly instead of inflating a layout. It then calls the click, long-click
 * and touch listeners, or setPanel, and checks recorded events and panel visibility. The first
 * test records each listener callback as a string so their order can be compared; the second
 * builds twelve panels holding the child views and ids each panel looks up in onFinishInflate.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorAssignableLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAssignableParts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The landscape assign panel's button icon: a tap sends the button's action, a hold sends it
 * pressed once, and letting go sends it released, so the next hold is sent again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorAssignPanelTest {

    @Test
    public void iconTapHoldAndReleaseReachThePanelListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MonitorAssignableLandscapeLayout layout = new MonitorAssignableLandscapeLayout(activity);
        List<String> events = new ArrayList<>();
        // Each callback appends a line, so the final list shows which callbacks ran and in what
        // order; the expected list contains no visibility or home entries.
        layout.panelListener = new PanelStateListener() {
            @Override
            public void onVisibilityChange(ButtonAssignment button, boolean isShown) {
                events.add("shown " + button + " " + isShown);
            }

            @Override
            public void onCheckedChange(ButtonAssignment button, boolean isChecked) {
                events.add("pressed " + button + " " + isChecked);
            }

            @Override
            public void onSelected(ButtonAssignment button) {
                events.add("action " + button);
            }

            @Override
            public void resetSelection() {
                events.add("home");
            }
        };
        View icon = new View(activity);
        // The listeners report the assignment held in the icon's tag, which is why every event
        // names BUTTON_ASSIGN3.
        icon.setTag(new AssignableLayoutTag(0, ButtonAssignment.BUTTON_ASSIGN3));
        layout.assignableIcons = new ArrayList<>();
        layout.assignableIcons.add(icon);

        // Constructor numbers are used as they stand; each listener is given the layout through
        // its layout field before it is called.
        PopupClickListener click = new PopupClickListener(4);
        click.layout = layout;
        MonitorLongClickListener hold = new MonitorLongClickListener(0);
        hold.layout = layout;
        AssignableTouchListener touch = new AssignableTouchListener(1);
        touch.layout = layout;

        click.onClick(icon);
        assertTrue(hold.onLongClick(icon));
        // A second hold while still held adds no event: pressed is sent once, and panelChanged
        // stays set.
        assertTrue(hold.onLongClick(icon));
        assertTrue(layout.panelChanged);
        long now = SystemClock.uptimeMillis();
        // ACTION_UP ends the hold: onTouch returns false, sends the released state and clears
        // panelChanged, so the following hold sends pressed again.
        assertFalse(touch.onTouch(icon, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0)));
        assertFalse(layout.panelChanged);
        assertTrue(hold.onLongClick(icon));

        assertEquals(List.of("action BUTTON_ASSIGN3", "pressed BUTTON_ASSIGN3 true",
                "pressed BUTTON_ASSIGN3 false", "pressed BUTTON_ASSIGN3 true"), events);
    }

    /** Panels hidden for a short list of assignments show again once a longer list fills them. */
    @Test
    public void panelsHiddenForAShortListShowAgainWhenALongerListFillsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceStore.init(activity.getApplication());
        MonitorAssignableLandscapeLayout layout = new MonitorAssignableLandscapeLayout(activity);
        layout.panels = new ArrayList<>();
        // Twelve panels, each with an image, a text and a linear layout child under the ids it
        // reads; onFinishInflate is called by hand because nothing is inflated.
        for (int i = 0; i < 12; i++) {
            MonitorAssignableParts panel = new MonitorAssignableParts(activity);
            addChild(panel, new AlphaImageViewLight(activity), 2131297316);
            addChild(panel, new StrokedTextView(activity), 2131297320);
            addChild(panel, new LinearLayout(activity), 2131297321);
            panel.onFinishInflate();
            layout.panels.add(panel);
        }

        // Two items leave the panel at index 2 hidden; three items then fill it, so index 2 shows
        // again while index 3 stays hidden.
        layout.setPanel(panel(2));
        assertEquals(View.GONE, layout.panels.get(2).getVisibility());
        layout.setPanel(panel(3));

        assertEquals(View.VISIBLE, layout.panels.get(2).getVisibility());
        assertEquals(View.GONE, layout.panels.get(3).getVisibility());
    }

    private static void addChild(ViewGroup parent, View child, int id) {
        child.setId(id);
        parent.addView(child);
    }

    /**
     * Builds a panel of count items, taking assignments from the start of ButtonAssignment's
     * values with texts "Assign 1" up to "Assign count"; count must not exceed the number of
     * values.
     */
    private static AssignablePanel panel(int count) {
        AssignablePanel panel = new AssignablePanel();
        for (int i = 0; i < count; i++) {
            AssignablePanelItem item = new AssignablePanelItem();
            item.kind = ButtonAssignment.values()[i];
            item.text = "Assign " + (i + 1);
            panel.items.add(item);
        }
        return panel;
    }
}
