package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

/**
 * Rows of a job list panel: one checkable row a job, named by its source, with its state below. A tap checks or unchecks
 * the job (while the jobs are selectable) and tells the panel's listener. The check marks follow
 * the jobs' keys, so they survive a new list of the same jobs.
 */
public final class TransferAdapter extends BaseAdapter {
    public final Context context;
    public final ProgressListener listener;
    public JobList jobList;
    public boolean selectable = true;
    private final Set<String> selectedKeys = new HashSet<>();

    public TransferAdapter(Context context, ProgressListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A job's check mark key: an import job's key, or a transfer job's id in the camera's job list,
     * since each job list the camera sends is built anew with new keys.
     */
    private static String keyOf(JobItem job) {
        return JobListType.TRANSFER.equals(job.getJobListType()) ? "transfer " + job.getInternalJobId() : job.getKey();
    }

    /** Shows the given jobs; checks of jobs no longer listed are dropped. */
    public final void setJobList(JobList jobs) {
        this.jobList = jobs;
        Set<String> keys = new HashSet<>();
        for (Object item : jobs.items) {
            keys.add(keyOf((JobItem) item));
        }
        selectedKeys.retainAll(keys);
    }

    /** The checked jobs, in list order. */
    public final ArrayList getSelectedJobs() {
        ArrayList selected = new ArrayList();
        if (jobList != null) {
            for (Object item : jobList.items) {
                if (selectedKeys.contains(keyOf((JobItem) item))) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    public final void setAllSelected(boolean selected) {
        selectedKeys.clear();
        if (selected && jobList != null) {
            for (Object item : jobList.items) {
                selectedKeys.add(keyOf((JobItem) item));
            }
        }
    }

    /** While a job action runs, rows cannot be checked. */
    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return jobList == null ? 0 : jobList.items.size();
    }

    @Override
    public Object getItem(int position) {
        return jobList.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** A job's state as its row shows it: "Transferring 48%", "Completed", "Failed: Unknown" (the error detail). */
    static String stateOf(JobItem job) {
        JoblistStatus status = job.getStatus();
        String state = status == null ? "" : status.name().charAt(0) + status.name().substring(1).toLowerCase(Locale.ROOT);
        if (JoblistStatus.TRANSFERRING.equals(status)) {
            state += " " + job.getTransferredPercent() + "%";
        }
        return job.getErrorDetailType() != null ? state + ": " + job.getErrorDetailType() : state;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        JobItem job = (JobItem) getItem(position);
        String key = keyOf(job);
        row.setText(job.getSourceName() + "\n" + stateOf(job));
        row.setChecked(selectedKeys.contains(key));
        row.setEnabled(selectable);
        row.setOnClickListener(view -> {
            if (!selectable) {
                return;
            }
            if (!selectedKeys.remove(key)) {
                selectedKeys.add(key);
            }
            notifyDataSetChanged();
            listener.onSelectionChanged();
        });
        return row;
    }
}
