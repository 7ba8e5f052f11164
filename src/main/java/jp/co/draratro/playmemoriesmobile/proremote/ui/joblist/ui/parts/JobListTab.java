/*
 * Builds a row of equal-width tabs, one JobListTabItem per JobListType, and tracks which tab is
 * selected. addTab appends an item whose index is its position in jobTypes, so the list and the
 * container's children stay in step. A click on another tab moves selectedIndex, repaints every
 * item and reports the new type to the listener, which is a no-op until setCallback replaces it.
 * selectedIndex starts at 0, so the first tab added shows as selected.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.joblist.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.LinkedList;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;

import unnamed.JobListListener;
import unnamed.LoggerFactory;
import unnamed.NoOpCallbacks;

public class JobListTab extends FrameLayout implements View.OnClickListener {

    static {
        LoggerFactory.getLogger(JobListTab.class.getName());
    }

    public LinkedList<JobListType> jobTypes;
    public LinearLayout tabContainer;
    public JobListListener callback;

    public int selectedIndex;

    public JobListTab(Context context) {
        super(context);
        initView(context);
    }

    public JobListTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JobListTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating here creates tabContainer, which addTab needs.
        LayoutInflater.from(context).inflate(R.layout.layout_joblist_tab, this);
        tabContainer = findViewById(R.id.joblisttab_container);
        selectedIndex = 0;
        jobTypes = new LinkedList<>();
        // The default listener lets onClick call it even if setCallback is never called.
        callback = new NoOpCallbacks(1);
    }

    public final void addTab(JobListType jobType) {

        // The context-only constructor doesn't inflate, so jobType must be set before initView
        // runs: initView's setSelected picks the icon from jobType.
        JobListTabItem tabItem = new JobListTabItem(getContext());
        tabItem.jobType = jobType;
        tabItem.initView(getContext());

        tabItem.setOnClickListener(this);

        // Zero width with weight 1 splits the row evenly; with two tabs, each gets half.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight=1;
        tabContainer.addView(tabItem, lp);

        // The index is the list size before the add, so the tabs get 0, 1, 2 in the order they are
        // added.
        tabItem.setIndex(jobTypes.size());
        jobTypes.add(jobType);

        if(selectedIndex == tabItem.getIndex()){
            tabItem.setSelected(true);
        } else {
            tabItem.setSelected(false);
        }
    }

    public JobListType getCurrentJobType() {
        // Returns null while no tab has been added.
        return selectedIndex < jobTypes.size() ? jobTypes.get(selectedIndex) : null;
    }

    @Override
    public final void onClick(View v) {
        if (v instanceof JobListTabItem) {
            JobListTabItem item = (JobListTabItem)v;
            // A click on the tab that is already selected changes nothing and fires no callback.
            if (selectedIndex != item.getIndex()) {
                item.setSelected(!item.isSelected());
                selectedIndex = item.getIndex();
                // Each child is cast to JobListTabItem, so only addTab should put views into
                // tabContainer.
                for (int i=0; i<tabContainer.getChildCount(); i++) {
                    JobListTabItem tabItem = (JobListTabItem)tabContainer.getChildAt(i);
                    tabItem.setSelected(tabItem.getIndex() == selectedIndex);
                }
                JobListType type = jobTypes.get(item.getIndex());
                callback.onJobListChanged(type);
            }
        }
    }

    public void setCallback(JobListListener callback) {
        this.callback = callback;
    }
}
