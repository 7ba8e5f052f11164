package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.Collections;
import java.util.List;

/**
 * A tab of the job list screen: the tab's jobs in a list filling the given layout, and a view shown
 * instead while there are none. Each kind of tab shows the jobs' progress its own way.
 */
public abstract class ProgressView {
    public final Context context;
    public final ProgressListener listener;
    public final ListView listView;
    public final View emptyView;
    public final TransferAdapter adapter;

    public ProgressView(RelativeLayout parent, ProgressListener listener) {
        this.context = parent.getContext();
        this.listener = listener;
        this.adapter = new TransferAdapter(context, listener);
        // The list and the empty view go under what the layout already shows (the transfer tab's
        // progress lines).
        int above = View.NO_ID;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() != View.NO_ID) {
                above = parent.getChildAt(i).getId();
            }
        }
        this.listView = new ListView(context);
        listView.setAdapter(adapter);
        parent.addView(listView, below(above));
        this.emptyView = new View(context);
        emptyView.setVisibility(View.GONE);
        parent.addView(emptyView, below(above));
    }

    private static RelativeLayout.LayoutParams below(int anchorId) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (anchorId != View.NO_ID) {
            params.addRule(RelativeLayout.BELOW, anchorId);
        }
        return params;
    }

    /** Shows the jobs' progress. */
    public abstract void updateFromJobs(JobList jobs);

    /** Lists the given jobs and shows their progress. */
    public final void setJobList(JobList jobs) {
        adapter.setJobList(jobs);
        adapter.notifyDataSetChanged();
        updateFromJobs(jobs);
    }

    /** The jobs listed, or none before a list was set. */
    public final List getJobs() {
        return adapter.jobList == null ? Collections.EMPTY_LIST : adapter.jobList.items;
    }
}
