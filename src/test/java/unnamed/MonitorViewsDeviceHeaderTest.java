/*
 * Both tests share Screen, a callbacks object that logs what it receives. The first test builds a
 * ContextMenuState with its rows, container and click listeners wired by hand. Whether the menu
 * has visible items depends on which keys the screen handles, and a row click closes the menu and
 * forwards the row's key. The second test wires a ConnectorPanel's header buttons with
 * PanelClickListener kinds and checks the button visibility for BACK mode. It also checks that the
 * menu button's enabled state follows updateMenuState and that each tap reaches a different screen
 * callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorViewsDeviceHeaderTest {

    /** A screen that shows the "shown" items only and records what reaches it. */
    static final class Screen implements ConnectorCallbacks {
        /**
         * The calls are logged in order, so an assertion checks both which callbacks ran and their
         * sequence.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Only keys that start with "shown" are handled, so the "hidden" row and the separator do
         * not count as visible items.
         */
        public boolean shouldHandleKey(String key) { return key.startsWith("shown"); }
        public String getHelpText(String key) { return ""; }
        public void onMessage(String key) { calls.add("message " + key); }
        public void onAction(String key) { calls.add("action " + key); }
        public void onLaunchRequest() { calls.add("launch"); }
        public void onBackPressed() { calls.add("global menu"); }
        public void onUserBack() { calls.add("back"); }
    }

    @Test
    public void aChosenMenuItemClosesTheMenuAndReachesTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Screen screen = new Screen();
        ContextMenuState menu = new ContextMenuState();
        menu.items = new LinkedHashMap<>();
        // The listener of kind 0 becomes the menu's backListener. The listener of kind 1 goes on
        // the container, where a tap around the list lands.
        MenuItemClickListener itemListener = new MenuItemClickListener(0);
        itemListener.owner = menu;
        menu.backListener = itemListener;
        RelativeLayout container = new RelativeLayout(context);
        MenuItemClickListener outside = new MenuItemClickListener(1);
        outside.owner = menu;
        container.setOnClickListener(outside);
        menu.container = container;
        menu.list = new LinearLayout(context);
        container.addView(menu.list);
        menu.listener = screen;

        // Each addItem adds a row even when the screen does not handle it. After three items the
        // list therefore holds three children, though only one of them counts as visible.
        menu.addItem("hidden", "Hidden", ContextMenuState.TEXT);
        menu.addItem("sep", "", ContextMenuState.SEPARATOR);
        assertFalse(menu.hasVisibleItems());
        menu.addItem("shown item", "Shown", ContextMenuState.TEXT);
        assertTrue(menu.hasVisibleItems());
        assertEquals(3, menu.list.getChildCount());

        // The container is visible on creation, so the menu counts as open without any open call.
        assertTrue(menu.isOpen());
        // Child 2 is the "shown item" row. Its key reaches the screen through onMessage, and the
        // menu closes.
        menu.list.getChildAt(2).performClick();
        assertFalse(menu.isOpen());
        assertEquals(Arrays.asList("message shown item"), screen.calls);

        // A tap around a menu that is open closes it and chooses nothing.
        container.setVisibility(View.VISIBLE);
        // The container was made visible again just above, so this tap meets an open menu. The
        // call count staying at 1 shows that nothing was chosen.
        container.performClick();
        assertFalse(menu.isOpen());
        assertEquals(1, screen.calls.size());
    }

    @Test
    public void headerButtonsReachTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Screen screen = new Screen();
        ConnectorPanel panel = new ConnectorPanel();
        // Every view the panel uses is assigned directly, because no layout is inflated for it.
        panel.fragment = screen;
        panel.model = new PanelModel();
        panel.rootView = new ConstraintLayout(context);
        panel.contentLayout = new ConstraintLayout(context);
        panel.titleText = new StrokedTextView(context);
        panel.statusText = new StrokedTextView(context);
        panel.primaryButton = new LinearLayout(context);
        panel.backButton = new LinearLayout(context);
        panel.tertiaryButton = new LinearLayout(context);
        panel.buttonContainer = new LinearLayout(context);
        panel.scrollView = new HorizontalScrollView(context);
        panel.toggleButtons = new LinkedHashMap<>();
        panel.toggleIcons = new LinkedHashMap<>();
        for (View view : new View[] {panel.primaryButton, panel.tertiaryButton, panel.backButton}) {
            panel.rootView.addView(view);
        }
        int kind = 0;
        // The kinds are numbered 0, 1, 2 in the order primary, tertiary, back. The tap log below
        // shows which callback each kind invokes.
        for (View view : new View[] {panel.primaryButton, panel.tertiaryButton, panel.backButton}) {
            PanelClickListener listener = new PanelClickListener(kind++);
            listener.owner = panel;
            view.setOnClickListener(listener);
        }

        // In BACK mode the back button is the only header button left visible.
        panel.setMode(ConnectorPanelMode.BACK);
        assertEquals(View.GONE, panel.primaryButton.getVisibility());
        assertEquals(View.VISIBLE, panel.backButton.getVisibility());
        assertEquals(View.GONE, panel.tertiaryButton.getVisibility());

        // The button is stored in toggleButtons under its key, "context menu". That key is how the
        // test finds it and what onAction later receives.
        panel.addMenuButton(android.R.drawable.ic_menu_more, true, "context menu");
        panel.updateMenuState(false);
        LinearLayout menuButton = panel.toggleButtons.get("context menu");
        assertFalse(menuButton.isEnabled());
        panel.updateMenuState(true);
        assertTrue(menuButton.isEnabled());

        panel.backButton.performClick();
        panel.primaryButton.performClick();
        panel.tertiaryButton.performClick();
        menuButton.performClick();
        // Back maps to onUserBack, primary to onBackPressed, tertiary to onLaunchRequest, and the
        // menu button to onAction with its key.
        assertEquals(Arrays.asList("back", "global menu", "launch", "action context menu"), screen.calls);
    }
}
