/*
 * Portrait layout of assignable buttons, with twelve fixed panels plus a back-to-home view.
 * onFinishInflate binds the views once and attaches click listeners and label styling. setPanel
 * must run after that: it fills the first N panels from an AssignablePanel, tags them, gives their
 * icons click, long-click and touch listeners, and hides the rest. Each panel and its icon share
 * an AssignableLayoutTag, which getSelectedPanelKind reads back. setState switches between a
 * disabled, cleared state and an enabled state repopulated from the given panel info.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssignableLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAssignableParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView;

import unnamed.AssignableLayoutTag;
import unnamed.ButtonAssignment;
import unnamed.LayoutClickListener;
import unnamed.LoggerFactory;
import unnamed.MonitorLongClickListener;
import unnamed.AssignableTouchListener;
import unnamed.AssignablePanel;
import unnamed.AssignablePanelItem;
import unnamed.PanelViews;
import unnamed.PopupClickListener;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.StringUtils2;

/**
 * Portrait assignable layout with a fixed set of twelve panels. An AssignablePanel may fill fewer panels,
 * and the unused ones are hidden.
 */
public class MonitorAssignablePortraitLayout extends MonitorAssignableLayout  {

    public static final int NONE = 0;

    static {
        int level = LoggerFactory.level;
        LoggerFactory.getLogger(MonitorAssignablePortraitLayout.class.getName());
    }

    public MonitorBackToHomeView backToHomeView;

    /**
     * List over the twelve-slot array built in onFinishInflate; its order is the index order that
     * setPanel and the tags use.
     */
    public List<MonitorAssignableParts> panels;

    /**
     * Rebuilt on each setPanel call with one entry per panel, nulls included, so index i always
     * matches panels.get(i).
     */
    public ArrayList<View> iconViews;

    public MonitorAssignablePortraitLayout(final Context context) {
        super(context);
    }

    public MonitorAssignablePortraitLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorAssignablePortraitLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();     // this is needed

        MonitorAssignableParts[] m = new MonitorAssignableParts[12];
        // The bound view cache holds each panel in its own field, and each cast below takes the
        // first value of that field, in index order 0 to 11.
        PanelViews cache = PanelViews.bind(this);

        backToHomeView = (MonitorBackToHomeView) cache.backToHome.first;

        m[0] = (MonitorAssignableParts) cache.panel0.first;
        m[1] = (MonitorAssignableParts) cache.panel1.first;
        m[2] = (MonitorAssignableParts) cache.panel2.first;
        m[3] = (MonitorAssignableParts) cache.panel3.first;
        m[4] = (MonitorAssignableParts) cache.panel4.first;
        m[5] = (MonitorAssignableParts) cache.panel5.first;
        m[6] = (MonitorAssignableParts) cache.panel6.first;
        m[7] = (MonitorAssignableParts) cache.panel7.first;
        m[8] = (MonitorAssignableParts) cache.panel8.first;
        m[9] = (MonitorAssignableParts) cache.panel9.first;
        m[10] = (MonitorAssignableParts) cache.panel10.first;
        m[11] = (MonitorAssignableParts) cache.panel11.first;
        // Arrays.asList wraps the array, so the list has a fixed size of twelve.
        panels = Arrays.asList(m);

        // The listener dispatches on its index: 0 back to home, 1 assignable button
        LayoutClickListener backToHomeListener = new LayoutClickListener(0);
        backToHomeListener.layout = this;
        VarHandle.storeStoreFence();
        backToHomeView.setOnClickListener(backToHomeListener);
        for (MonitorAssignableParts panel : panels) {
            LayoutClickListener panelListener = new LayoutClickListener(1);
            panelListener.layout = this;
            VarHandle.storeStoreFence();
            panel.setOnClickListener(panelListener);
            // Labels wrap with the simple break strategy into at most two lines and end in an
            // ellipsis when the text is longer.
            panel.label.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
            panel.label.setMaxLines(2);
            panel.label.setEllipsize(TextUtils.TruncateAt.END);
            panel.setTextSize(R.dimen.textDesc_small);
        }
    }

    @Override
    public void setDisableInvalidButton(int displayButtonSize) {
        // Hides the panels from displayButtonSize to the end. For example, 5 hides indexes 5 to
        // 11, which is seven panels, and 12 or more hides none. This never shows a panel again;
        // setPanel does that.
        for (int i = displayButtonSize; i < panels.size(); i++) {
            MonitorAssignableParts button = panels.get(i);
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPanel(AssignablePanel panelInfo) {
        // When monitor lock is on, every filled panel is unselected and unavailable, whatever its
        // item says.
        boolean monitorLock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        final ArrayList<AssignablePanelItem> buttons = panelInfo.items;
        // The item count must not exceed twelve, because panels.get(i) throws for an index of 12
        // or more.
        int num = buttons.size();

        iconViews = new ArrayList<>();
        // Each call attaches new listeners to every icon and replaces the previous ones, including
        // icons of panels that end up hidden.
        for (int i = 0 ; i < panels.size(); i++) {
            MonitorAssignableParts panel = this.panels.get(i);
            View icon = panel.getAssignableIcon();
            if (icon != null) {
                PopupClickListener clickListener = new PopupClickListener(5);
                clickListener.layout = this;
                VarHandle.storeStoreFence();
                icon.setOnClickListener(clickListener);
                MonitorLongClickListener longClickListener = new MonitorLongClickListener(1);
                longClickListener.layout = this;
                VarHandle.storeStoreFence();
                icon.setOnLongClickListener(longClickListener);
                AssignableTouchListener touchListener = new AssignableTouchListener(2);
                touchListener.layout = this;
                VarHandle.storeStoreFence();
                icon.setOnTouchListener(touchListener);
            }
            iconViews.add(icon);
        }

        for (int i = 0; i < num; i++) {
            AssignablePanelItem item = buttons.get(i);

            ButtonAssignment a = item.kind;
            // The same tag goes on the panel and on its icon, so a listener on either view can
            // recover the index and the assignment kind.
            AssignableLayoutTag tag = new AssignableLayoutTag(i, a);
            MonitorAssignableParts button = panels.get(i);
            button.setTag(tag);
            button.setText(item.text);
            button.setButtonIcon(a);
            button.setVisibility(View.VISIBLE);
            button.setSelected(item.selected && !monitorLock);
            // A panel is available only when hasFlag reports false for 4 and the monitor is
            // unlocked. Activation depends only on hasFlag for 2, so monitor lock does not clear
            // it.
            button.setAvailable((!StringUtils2.hasFlag(item.flags, 4)) && !monitorLock);
            button.setActivated((StringUtils2.hasFlag(item.flags, 2)));

            View icon = this.iconViews.get(i);
            if (icon != null) {
                icon.setTag(tag);
            }
        }

        // Hides the panels after the last filled one; an empty item list hides all twelve.
        setDisableInvalidButton(num);
    }

    @Override
    public MonitorAssignableParts getSelectedPanel() {
        // Returns the first selected panel in index order, or null when no panel is selected.
        for (MonitorAssignableParts panel : panels) {
            if (panel.isSelected()) {
                return panel;
            }
        }
        return null;
    }

    @Override
    public ButtonAssignment getSelectedPanelKind() {
        MonitorAssignableParts panel = getSelectedPanel();
        // Relies on the AssignableLayoutTag set by setPanel; returns null when no panel is
        // selected.
        return panel != null ? ((AssignableLayoutTag)panel.getTag()).assignKind : null;
    }

    @Override
    public final void clearPanelSelection() {
        for (MonitorAssignableParts panel : panels) {
            panel.setSelected(false);
        }
    }

    @Override
    public final void setState(boolean hidden, AssignablePanel panelInfo) {
        boolean isSetEnable = !hidden;
        setEnabled(isSetEnable);

        backToHomeView.setEnabled(isSetEnable);

        // Hiding clears every panel's selection and empties the panel info itself.
        if (hidden) {
            clearPanelSelection();
            if (panelInfo != null) {
                panelInfo.clearAll();
            }
        }

        for (MonitorAssignableParts panel : panels) {
            panel.setEnabled(isSetEnable);
        }


        // Showing repopulates the panels from panelInfo; with a null panelInfo the previous
        // contents stay.
        if (!hidden) {
            if (panelInfo != null) {
                setPanel(panelInfo);
            }
        }
    }

    @Override
    public void setStorageWarningText(String text) {
    }

    @Override
    public void setStorageWarningTextVisibility(boolean isVisible) {
    }

}
