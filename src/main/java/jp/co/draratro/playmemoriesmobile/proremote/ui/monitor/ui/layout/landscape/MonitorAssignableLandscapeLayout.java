/*
 * Shows a horizontally scrolling row of twelve assignable panels in landscape, with a home button
 * and a storage warning line. Inflation binds every child view, wires click listeners and styles
 * the panel labels. It must finish before any other method runs, because every field it fills is
 * null until then. setPanel copies each item of an AssignablePanel onto the panel with the same
 * index, tags the panel and its icon with that index and kind, and hides the panels left over.
 * setState locks or unlocks the whole layout, and the selection queries scan the panels in list
 * order.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssignableLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAssignableParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView;

import unnamed.AssignableLayoutTag;
import unnamed.AssignablePanel;
import unnamed.AssignablePanelItem;
import unnamed.AssignableTouchListener;
import unnamed.ButtonAssignment;
import unnamed.ErrorHandler;
import unnamed.MediaUtils;
import unnamed.MonitorLayoutClickListener;
import unnamed.MonitorLongClickListener;
import unnamed.PopupClickListener;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.MonitorPartsBinding;
import unnamed.StringUtils2;

public class MonitorAssignableLandscapeLayout extends MonitorAssignableLayout {

    /**
     * Assigned in the static initializer rather than at its declaration, so it is not a
     * compile-time constant and reads go through the field; its value is 0.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * These three views, like panels, are set only by onFinishInflate, and only when every lookup
     * succeeds.
     */
    public MonitorBackToHomeView homeButton;
    public HorizontalScrollView scrollView;
    public StrokedTextView storageWarningText;

    /**
     * Fixed-size list of the twelve panels, ordered by binding index; setPanel maps item i to
     * panel i, so this order decides which panel shows which item.
     */
    public List<MonitorAssignableParts> panels;
    /**
     * Rebuilt on every setPanel call with one slot per panel, holding null where a panel has no
     * icon, so indices stay aligned with panels.
     */
    public ArrayList<View> assignableIcons;

    public MonitorAssignableLandscapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorAssignableLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonitorAssignableLandscapeLayout(Context context) {
        super(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Looks up every required child view; the first missing one is reported below
        int id = 2131297317;
        // A failed lookup breaks out of this labeled block while id still holds the ID just tried,
        // so the message after the block names exactly that view; full success returns from inside
        // the block and skips the failure call.
        missing:
        {
            // This container is only checked for presence and is not kept.
            if ((LinearLayout) MediaUtils.findChildViewById(this, id) == null) {
                break missing;
            }
            id = 2131297319;
            HorizontalScrollView scroll = (HorizontalScrollView) MediaUtils.findChildViewById(this, id);
            if (scroll == null) {
                break missing;
            }
            id = 2131297643;
            View panelView0 = MediaUtils.findChildViewById(this, id);
            if (panelView0 == null) {
                break missing;
            }
            // Lookups run in layout ID order, which is not panel order: binding 0 first, then 9
            // and 10, then 1 to 8, then the home view, the warning text and binding 11.
            MonitorPartsBinding panelBinding0 = MonitorPartsBinding.bindAssignableParts(panelView0);
            id = 2131297644;
            View panelView9 = MediaUtils.findChildViewById(this, id);
            if (panelView9 == null) {
                break missing;
            }
            MonitorPartsBinding panelBinding9 = MonitorPartsBinding.bindAssignableParts(panelView9);
            id = 2131297645;
            View panelView10 = MediaUtils.findChildViewById(this, id);
            if (panelView10 == null) {
                break missing;
            }
            MonitorPartsBinding panelBinding10 = MonitorPartsBinding.bindAssignableParts(panelView10);
            id = 2131297646;
            View panelView1 = MediaUtils.findChildViewById(this, id);
            if (panelView1 == null) {
                break missing;
            }
            MonitorPartsBinding panelBinding1 = MonitorPartsBinding.bindAssignableParts(panelView1);
            id = 2131297647;
            View panelView2 = MediaUtils.findChildViewById(this, id);
            if (panelView2 == null) {
                break missing;
            }
            MonitorPartsBinding panelBinding2 = MonitorPartsBinding.bindAssignableParts(panelView2);
            id = 2131297648;
            View panelView3 = MediaUtils.findChildViewById(this, id);
            if (panelView3 == null) {
                break missing;
            }
            MonitorPartsBinding panelBinding3 = MonitorPartsBinding.bindAssignableParts(panelView3);
            id = 2131297649;
            View panelView4 = MediaUtils.findChildViewById(this, id);
            if (panelView4 == null) {
                break missing;
            }
            MonitorPartsBinding panelBinding4 = MonitorPartsBinding.bindAssignableParts(panelView4);
            id = 2131297650;
            View panelView5 = MediaUtils.findChildViewById(this, id);
            if (panelView5 == null) {
                break missing;
            }
            MonitorPartsBinding panelBinding5 = MonitorPartsBinding.bindAssignableParts(panelView5);
            id = 2131297651;
            View panelView6 = MediaUtils.findChildViewById(this, id);
            if (panelView6 == null) {
                break missing;
            }
            MonitorPartsBinding panelBinding6 = MonitorPartsBinding.bindAssignableParts(panelView6);
            id = 2131297652;
            View panelView7 = MediaUtils.findChildViewById(this, id);
            if (panelView7 == null) {
                break missing;
            }
            MonitorPartsBinding panelBinding7 = MonitorPartsBinding.bindAssignableParts(panelView7);
            id = 2131297653;
            View panelView8 = MediaUtils.findChildViewById(this, id);
            if (panelView8 == null) {
                break missing;
            }
            MonitorPartsBinding panelBinding8 = MonitorPartsBinding.bindAssignableParts(panelView8);
            id = 2131297654;
            View homeView = MediaUtils.findChildViewById(this, id);
            if (homeView == null) {
                break missing;
            }
            MonitorPartsBinding homeBinding = MonitorPartsBinding.bindBackToHome(homeView);
            id = 2131297655;
            StrokedTextView warningText = (StrokedTextView) MediaUtils.findChildViewById(this, id);
            if (warningText == null) {
                break missing;
            }
            id = 2131297656;
            View panelView11 = MediaUtils.findChildViewById(this, id);
            if (panelView11 == null) {
                break missing;
            }
            MonitorPartsBinding panelBinding11 = MonitorPartsBinding.bindAssignableParts(panelView11);

            homeButton = (MonitorBackToHomeView) homeBinding.first;
            scrollView = scroll;
            storageWarningText = warningText;
            // The array is built in binding order 0 to 11 rather than lookup order, and this fixes
            // which item index each panel receives in setPanel.
            MonitorAssignableParts[] p = {
                    (MonitorAssignableParts) panelBinding0.first,
                    (MonitorAssignableParts) panelBinding1.first,
                    (MonitorAssignableParts) panelBinding2.first,
                    (MonitorAssignableParts) panelBinding3.first,
                    (MonitorAssignableParts) panelBinding4.first,
                    (MonitorAssignableParts) panelBinding5.first,
                    (MonitorAssignableParts) panelBinding6.first,
                    (MonitorAssignableParts) panelBinding7.first,
                    (MonitorAssignableParts) panelBinding8.first,
                    (MonitorAssignableParts) panelBinding9.first,
                    (MonitorAssignableParts) panelBinding10.first,
                    (MonitorAssignableParts) panelBinding11.first};

            // Arrays.asList returns a list backed by the array, so its size stays at twelve and
            // add or remove would throw.
            panels = Arrays.asList(p);

            // The home button and each panel get their own listener that points back at this
            // layout; the constructor argument differs between the two kinds.
            MonitorLayoutClickListener homeListener = new MonitorLayoutClickListener(0);
            homeListener.layout = this;
            homeButton.setOnClickListener(homeListener);
            for (MonitorAssignableParts panel : panels) {
                MonitorLayoutClickListener panelListener = new MonitorLayoutClickListener(1);
                panelListener.layout = this;
                panel.setOnClickListener(panelListener);
                // Labels wrap with the simple break strategy, stop at two lines and end in an
                // ellipsis when the text is longer.
                panel.label.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
                panel.label.setMaxLines(2);
                panel.label.setEllipsize(TextUtils.TruncateAt.END);
                panel.setTextSize(R.dimen.panel);
            }

            // Turns on the scroll view's horizontal fading edges.
            scrollView.setHorizontalFadingEdgeEnabled(true);
            return;
        }
        // Reached only through a break; getResourceName turns the failing ID into its resource
        // name for the message, and every field above stays null.
        ErrorHandler.fail("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    @Override
    public void setPanel(AssignablePanel state) {
        // The lock comes from the stored preference rather than from a parameter; while it is
        // true, every panel is shown unselected and unavailable.
        boolean lock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        ArrayList<AssignablePanelItem> as = state.items;
        int count = as.size();
        // A fresh list is made on each call, and the listeners attached below replace any that
        // each icon already had.
        assignableIcons = new ArrayList<>();

        // Runs over all twelve panels, not only the item count, so hidden panels also get
        // listeners and a slot in assignableIcons.
        for (int i = 0; i < panels.size(); i++) {
            View icon = panels.get(i).getAssignableIcon();
            if (icon != null) {
                PopupClickListener clickListener = new PopupClickListener(4);
                clickListener.layout = this;
                icon.setOnClickListener(clickListener);
                MonitorLongClickListener longClickListener = new MonitorLongClickListener(0);
                longClickListener.layout = this;
                icon.setOnLongClickListener(longClickListener);

                AssignableTouchListener touchListener = new AssignableTouchListener(1);
                touchListener.layout = this;
                icon.setOnTouchListener(touchListener);
            }
            // Null icons are still added so that assignableIcons.get(i) matches panels.get(i) in
            // the loop below.
            assignableIcons.add(icon);
        }

        // Items must not outnumber panels, because panels.get(i) throws for any index past eleven.
        // Example: with five items, panels 0 to 4 are filled and shown here.
        for (int i = 0; i < count; i++) {
            AssignablePanelItem ass = as.get(i);
            ButtonAssignment kind = ass.kind;
            // The tag carries the item index and its kind; getSelectedPanelKind reads the kind
            // back from it, and the icon receives the same tag object.
            AssignableLayoutTag tag = new AssignableLayoutTag(i, kind);
            MonitorAssignableParts l = panels.get(i);
            l.setTag(tag);
            l.setText(ass.text);
            l.setButtonIcon(kind);
            // Example: an item marked selected stays selected only while the lock preference is
            // false.
            l.setSelected(ass.selected && !lock);
            // A flag matching 4 makes the panel unavailable; a flag matching 2 marks it
            // activated, independent of the lock.
            l.setAvailable(!StringUtils2.matches(ass.flags, 4) && !lock);
            l.setActivated(StringUtils2.matches(ass.flags, 2));
            // Visibility is set explicitly so that a panel hidden by an earlier call with fewer
            // items appears again.
            l.setVisibility(View.VISIBLE);
            if (assignableIcons.get(i) != null) {
                assignableIcons.get(i).setTag(tag);
            }
        }
        // Hides the unused tail, which is panels 5 to 11 in the five-item example.
        setDisableInvalidButton(count);
    }

    @Override
    public void setDisableInvalidButton(int count) {
        // Hides the panels from index count to the end; a count of 0 hides all twelve, a count of
        // twelve or more hides none, and panels below count are left as they are.
        for (int i = count; i < panels.size(); i++) {
            panels.get(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void setStorageWarningText(String str) {
        storageWarningText.setText(str);
    }

    @Override
    public void setStorageWarningTextVisibility(boolean visible) {
        storageWarningText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public MonitorAssignableParts getSelectedPanel() {
        // Returns the first selected panel in list order, or null when none is selected.
        for (MonitorAssignableParts panel : panels) {
            if (panel.isSelected()) {
                return panel;
            }
        }
        return null;
    }

    @Override
    public ButtonAssignment getSelectedPanelKind() {
        // Depends on setPanel having tagged the selected panel with an AssignableLayoutTag;
        // returns null when nothing is selected.
        View selectedPanel = getSelectedPanel();
        if (selectedPanel != null) {
            return ((AssignableLayoutTag) selectedPanel.getTag()).assignKind;
        }
        return null;
    }

    @Override
    public final void setState(boolean lock, AssignablePanel state) {
        // The lock argument sets the enabled state of the layout, the home button and every panel.
        boolean enabled = !lock;
        setEnabled(enabled);
        homeButton.setEnabled(enabled);

        if (lock) {
            // On lock, the selection and the state's items are cleared and setPanel is skipped, so
            // the panels keep their last text but are disabled.
            clearPanelSelection();
            if (state != null) {
                state.clearAll();
            }
        }

        for (MonitorAssignableParts panel : panels) {
            panel.setEnabled(enabled);
        }
        // With a null state the panels are only re-enabled and keep their previous contents.
        if (!lock && state != null) {
            setPanel(state);
        }
    }

    @Override
    public final void clearPanelSelection() {
        // Deselects every panel, hidden ones included.
        for (MonitorAssignableParts selected : panels) {
            selected.setSelected(false);
        }
    }
}
