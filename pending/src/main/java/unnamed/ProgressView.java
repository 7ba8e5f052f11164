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
        this.listView = new ListView(context);
        listView.setAdapter(adapter);
        parent.addView(listView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.emptyView = new View(context);
        emptyView.setVisibility(View.GONE);
        parent.addView(emptyView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the jobs' progress. */
    public abstract void updateFromJobs(JobList2 jobs);

    /** Lists the given jobs and shows their progress. */
    public final void setJobList(JobList2 jobs) {
        adapter.setJobList(jobs);
        adapter.notifyDataSetChanged();
        updateFromJobs(jobs);
    }

    /** The jobs listed, or none before a list was set. */
    public final List getJobs() {
        return adapter.jobList == null ? Collections.EMPTY_LIST : adapter.jobList.items;
    }
}
