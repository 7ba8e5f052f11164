package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.invoke.VarHandle;
import java.util.LinkedList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.subscriptionguide.SubscriptionGuideLayout;

/**
 * Each instance plays one role, chosen by the constructor or static factory that built it, and the
 * three Object fields mean something different in each role. The roles include attribute reader,
 * startup registry, reflective method lookup, view binding, zip reader, codec adapter and job list
 * callback. Every method casts the fields to its own role's types, so calling a method that
 * belongs to another role fails with a ClassCastException or NullPointerException.
 */
// Here: the job list role (JobListFragment's start of the checked transfer or import jobs) and the
// plain holder MainActivity keeps for its side panel, and SubscriptionGuideLayout's view binding.
// The other roles wait in ComponentHolder.2.java (pending).
public final class ComponentHolder implements CancellableJob {

    public Object context;
    public Object primary;
    public Object secondary;

    /**
     * Job-list role used by onJobSelected.
     */
    public ComponentHolder(JobListFragment fragment, List items, JobListType type) {
        this.context = fragment;
        this.primary = items;
        this.secondary = type;
    }

    /**
     * Both job kinds turn off further selection of that kind, reset the host controller, and start
     * the job with a callback owned by this holder. The result is always true, including for other
     * list types.
     */
    @Override
    public boolean perform() {
        List items = (List) this.primary;
        JobListFragment fragment = (JobListFragment) this.context;
        switch ((JobListType) this.secondary) {
            case TRANSFER:
                {
                    fragment.presenter.setTransferSelectable(false);
                    fragment.requireHost().getController().reset();
                    LinkedList jobIds = JobListFragment.toJobIdList(items);
                    ConnectorDependencies deps = fragment.getSessionInfo();
                    TransferJob job = new TransferJob(deps.activity, deps.owner);
                    new LinkedList<>();
                    job.jobIds = jobIds;
                    DialogListener listener = new DialogListener(24);
                    listener.owner = this;
                    VarHandle.storeStoreFence();
                    job.callback = listener;
                    job.execute();
                    return true;
                }
            case IMPORT:
                {
                    fragment.presenter.setImportSelectable(false);
                    fragment.requireHost().getController().reset();
                    ConnectorDependencies deps = fragment.getSessionInfo();
                    JoblistSyncTask importJob = new JoblistSyncTask(deps.activity, deps.owner);
                    importJob.joblistData = items;
                    CallbackForwarder forwarder = new CallbackForwarder(23);
                    forwarder.target = this;
                    VarHandle.storeStoreFence();
                    importJob.callback = forwarder;
                    importJob.execute();
                    return true;
                }
            default:
                return true;
        }
    }

    public ComponentHolder() {}

    /**
     * Inflates without attaching, then adds the view itself. Views are looked up in a fixed order,
     * and missingId always holds the id currently being looked up, so the failure message names
     * the first missing view. The LinearLayout only has to be found; it is not kept.
     */
    public static ComponentHolder inflate(LayoutInflater layoutInflater, SubscriptionGuideLayout subscriptionGuideLayout) {
        View view = layoutInflater.inflate(2131493071, subscriptionGuideLayout, false);
        subscriptionGuideLayout.addView(view);
        int missingId = 2131298224;
        TextView textView = (TextView) ViewLookup.findViewByIdRecursive(view, 2131298224);
        if (textView != null) {
            missingId = 2131298229;
            TextView textView2 = (TextView) ViewLookup.findViewByIdRecursive(view, 2131298229);
            if (textView2 != null) {
                missingId = 2131298230;
                View view2 = ViewLookup.findViewByIdRecursive(view, 2131298230);
                if (view2 != null) {
                    DataBindings.bind(view2);
                    missingId = 2131298231;
                    if ((LinearLayout) ViewLookup.findViewByIdRecursive(view, 2131298231) != null) {
                        missingId = 2131298235;
                        RecyclerView recyclerView = (RecyclerView) ViewLookup.findViewByIdRecursive(view, 2131298235);
                        if (recyclerView != null) {
                            FrameLayout rootView = (FrameLayout) view;
                            ComponentHolder componentHolder = new ComponentHolder();
                            componentHolder.primary = textView;
                            componentHolder.secondary = textView2;
                            componentHolder.context = recyclerView;
                            VarHandle.storeStoreFence();
                            return componentHolder;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. If fail returns, the caller gets null.
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
