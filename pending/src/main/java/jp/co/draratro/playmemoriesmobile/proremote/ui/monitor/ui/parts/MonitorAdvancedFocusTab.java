/*
 * Builds a row of equally wide tab items, one per distinct TabType, inside an inflated layout and
 * tracks the selected tab by its position. addTab appends each item and gives it the next position
 * in tabTypes as its index, so an item's index, its place in tabLayout and its place in tabTypes
 * all match. The item whose index equals selectedIndex (0 at first) is shown selected. Selection
 * changes either through selectTab, which is programmatic and silent, or through a click, which
 * also notifies the callback. setEnabled passes the enabled state down to every item.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import monitortab.TabType;

public class MonitorAdvancedFocusTab extends FrameLayout implements View.OnClickListener {
    private Callback callback;
    private LinearLayout tabLayout;
    /**
     * Order matches the order of children in tabLayout; a type's position here is also its item's
     * index.
     */
    private List<TabType> tabTypes;
    /**
     * Position into tabTypes, starting at 0 so the first tab added appears selected; it can point
     * past the end while no tab exists yet.
     */
    private int selectedIndex;

    public interface Callback {
        void onTabSelected();
    }

    public MonitorAdvancedFocusTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonitorAdvancedFocusTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.layout_tab_joblist, this);

        this.tabLayout = (LinearLayout) findViewById(R.id.joblist_tab_item_layout);
        this.selectedIndex = 0;
        this.tabTypes = new LinkedList<>();
        // A do-nothing default lets onClick call the callback before setCallback has been used.
        this.callback = new Callback() {
            @Override
            public void onTabSelected() {

            }
        };
    }

    public void addTab(TabType tabType, String tabTitle) {
        // A repeated type is ignored, so each type has exactly one item and indexOf finds it.
        if (tabTypes.contains(tabType)) {
            return;
        }

        MonitorAdvancedFocusTabItem tabItem = new MonitorAdvancedFocusTabItem(getContext());
        tabItem.setText(tabTitle);
        tabItem.setOnClickListener(this);
        // Zero width with weight 1 makes all tabs share the row equally; with three tabs each gets
        // a third of the width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0f;
        tabLayout.addView(tabItem, layoutParams);
        // The index is set before the type is added, so it equals the old list size: the first tab
        // gets 0 and the second gets 1.
        tabItem.setIndex(tabTypes.size());
        tabTypes.add(tabType);
        if(selectedIndex == tabItem.getIndex()) {
            tabItem.setSelected(true);
        }
        else {
            tabItem.setSelected(false);
        }
        // A new item copies the container's current enabled state, because setEnabled only reaches
        // items that already exist.
        tabItem.setEnabled(isEnabled());
    }

    public void selectTab(TabType tabType) {
        // Returns early when the tab is already current; this method never calls the callback.
        if(tabType.equals(getCurrentTabType())) {
            return;
        }

        // Selects only the tab of the requested type and keeps it as current
        int selectedIndex = tabTypes.indexOf(tabType);
        // An unknown type leaves the selection unchanged.
        if(selectedIndex < 0) {
            return;
        }
        for(int i = 0; i < tabLayout.getChildCount(); i++) {
            MonitorAdvancedFocusTabItem tab = (MonitorAdvancedFocusTabItem) tabLayout.getChildAt(i);
            tab.setSelected(tab.getIndex() == selectedIndex);
        }
        this.selectedIndex = selectedIndex;
    }

    public TabType getCurrentTabType() {
        // Returns null while no tab exists at selectedIndex, for example before the first addTab.
        return selectedIndex < tabTypes.size() ? tabTypes.get(selectedIndex) : null;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof MonitorAdvancedFocusTabItem) {
            MonitorAdvancedFocusTabItem tabItem = (MonitorAdvancedFocusTabItem) v;
            // A click on the tab that is already selected does nothing and does not notify the
            // callback.
            if (selectedIndex != tabItem.getIndex()) {

                tabItem.setSelected(!tabItem.isSelected());
                selectedIndex = tabItem.getIndex();

                // Clears the selected look on every other tab so that only one tab is shown
                // selected.
                for(int i = 0; i < tabLayout.getChildCount(); i++) {
                    MonitorAdvancedFocusTabItem tab = (MonitorAdvancedFocusTabItem) tabLayout.getChildAt(i);
                    tab.setSelected(tab.getIndex() == selectedIndex);
                }

                callback.onTabSelected();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Each child is cast, so tabLayout must hold only tab items, which is what addTab adds.
        for(int i = 0; i < tabLayout.getChildCount(); i++) {
            ((MonitorAdvancedFocusTabItem) tabLayout.getChildAt(i)).setEnabled(enabled);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
