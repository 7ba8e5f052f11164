/*
 * Draws one tab: a text label plus a top and a bottom bar whose colors and typeface are recomputed
 * by refreshState whenever the selected flag or the enabled state changes. The selected flag is
 * kept in its own field, and isSelected and setSelected are overridden to use it. The index is
 * assigned by the owning tab row and used there to match clicks to positions. Touches are
 * intercepted so the whole item receives the click rather than its children.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class MonitorAdvancedFocusTabItem extends FrameLayout {
    TextView textView;

    View topUnderbar;

    View bottomUnderbar;

    /**
     * Own selection flag; setSelected never calls the superclass, so the View's built-in selected
     * state is not changed here.
     */
    private boolean selected;
    /**
     * Position within the owning row, set by the row; stays 0 until setIndex is called.
     */
    private int index;
    private ColorStateList textColor;
    private ColorStateList selectedTextColor;

    public MonitorAdvancedFocusTabItem(Context context) {
        super(context);
        init(context);
    }

    public MonitorAdvancedFocusTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonitorAdvancedFocusTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_monitor_advanced_focus_tab_item, this);

        this.textView = (TextView) findViewById(R.id.tab_monitor_item_text);
        this.topUnderbar = findViewById(R.id.tab_monitor_item_underbar_top);
        this.bottomUnderbar = findViewById(R.id.tab_monitor_item_underbar_bottom);

        this.index = 0;

        // The pressed and the default state map to the same color, so pressing the tab does not
        // change its text color.
        this.textColor = new ColorStateList(
            new int[][]{
                new int[]{ android.R.attr.state_pressed },
                new int[0]
            },
            new int[]{
                ContextCompat.getColor(context, R.color.monitor_advanced_focus_tab_text),
                ContextCompat.getColor(context, R.color.monitor_advanced_focus_tab_text)
            }
        );

        // Same idea for a selected tab, using the selected text color for both states.
        this.selectedTextColor = new ColorStateList(
            new int[][]{
                new int[]{ android.R.attr.state_pressed },
                new int[0]
            },
            new int[]{
                ContextCompat.getColor(context, R.color.monitor_advanced_focus_tab_text_selected),
                ContextCompat.getColor(context, R.color.monitor_advanced_focus_tab_text_selected)
            }
        );
    }

    /**
     * When disabled, the disable text color is used whatever the selection, but bold still follows
     * the selection.
     */
    public void refreshState() {
        if(!isEnabled()) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.monitor_advanced_focus_tab_text_disable));
        }
        else {
            textView.setTextColor(selected ? selectedTextColor : textColor);
        }
        textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);

        int underBarColor;
        // Enabled and selected gives under_bar, disabled and selected gives
        // under_bar_selected_disable, and an unselected tab gives under_bar_unselected in both
        // states.
        if(!isEnabled()) {
            underBarColor = ContextCompat.getColor(getContext(), selected ? R.color.monitor_advanced_focus_tab_under_bar_selected_disable : R.color.monitor_advanced_focus_tab_under_bar_unselected);
        }
        else {
            underBarColor = ContextCompat.getColor(getContext(), selected ? R.color.monitor_advanced_focus_tab_under_bar : R.color.monitor_advanced_focus_tab_under_bar_unselected);
        }
        // The top bar takes the bar color only when selected; otherwise it takes the area
        // background color and blends in, while the bottom bar always shows the bar color.
        topUnderbar.setBackgroundColor(selected ? underBarColor : ContextCompat.getColor(getContext(), R.color.monitor_advanced_focus_tab_area_background));
        bottomUnderbar.setBackgroundColor(underBarColor);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Refreshes after super so that isEnabled inside refreshState already returns the new
        // value.
        refreshState();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Redraws at once so the colors and typeface match the new flag.
        refreshState();
    }

    // Keeps touches from reaching the children so the item handles the click itself
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public void setText(String tabTitle) {
        textView.setText(tabTitle);
    }
}
