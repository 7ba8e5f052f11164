package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeviceTabType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorSliderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.subscriptionguide.SubscriptionGuideLayout;

/**
 * Each instance plays one role, chosen by the constructor or static factory that built it, and the
 * three Object fields mean something different in each role. The roles include attribute reader,
 * startup registry, reflective method lookup, view binding, zip reader, codec adapter and job list
 * callback. Every method casts the fields to its own role's types, so calling a method that
 * belongs to another role fails with a ClassCastException or NullPointerException.
 */
// Here: the job list role (JobListFragment's start of the checked transfer or import jobs), the
// plain holder MainActivity keeps for its side panel, SubscriptionGuideLayout's and
// MonitorSliderLayout's view bindings, MuxerRecorder's audio buffer pool and the browser's device tab
// callback.
// The other roles wait in ComponentHolder.2.java (pending).
public final class ComponentHolder implements CancellableJob, DeviceTabCallback {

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
     * Both job kinds turn off selection of that kind until the result, show the progress panel, and start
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
                    fragment.createContextMenu().createBlankPanel().show();
                    LinkedList jobIds = JobListFragment.toJobIdList(items);
                    ConnectorDependencies deps = fragment.getSessionInfo();
                    TransferJob job = new TransferJob(deps.activity, deps.owner);
                    new LinkedList<>();
                    job.jobIds = jobIds;
                    DialogListener listener = new DialogListener(24);
                    listener.owner = this;
                    VarHandle.storeStoreFence();
                    job.callback = listener;
                    job.start();
                    return true;
                }
            case IMPORT:
                {
                    fragment.presenter.setImportSelectable(false);
                    fragment.createContextMenu().createBlankPanel().show();
                    ConnectorDependencies deps = fragment.getSessionInfo();
                    JoblistSyncTask importJob = new JoblistSyncTask(deps.activity, deps.owner);
                    importJob.joblistData = items;
                    CallbackForwarder forwarder = new CallbackForwarder(23);
                    forwarder.target = this;
                    VarHandle.storeStoreFence();
                    importJob.callback = forwarder;
                    importJob.start();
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

    /**
     * The portrait and landscape panels are both bound with bindSliderPanel, and both must exist.
     */
    public static ComponentHolder bindSliderLayout(View layoutRef) {
        int missingId = 2131297688;
        View sliderView = ViewLookup.findViewByIdRecursive(layoutRef, 2131297688);
        if (sliderView != null) {
            MonitorPanelBinding viewBinding = MonitorPanelBinding.bindSliderPanel(sliderView);
            View landscapeView = ViewLookup.findViewByIdRecursive(layoutRef, 2131297876);
            if (landscapeView != null) {
                MonitorPanelBinding landscapeBinding = MonitorPanelBinding.bindSliderPanel(landscapeView);
                MonitorSliderLayout sliderLayout = (MonitorSliderLayout) layoutRef;
                ComponentHolder holder = new ComponentHolder();
                holder.primary = sliderLayout;
                holder.secondary = viewBinding;
                holder.context = landscapeBinding;
                VarHandle.storeStoreFence();
                return holder;
            }
            missingId = 2131297876;
        }
        ErrorHandler.fail("Missing required view with ID: ".concat(layoutRef.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Each audio sample leaves the queue (primary), and its buffer moves from the in-use list
     * (context) back to the free list (secondary). remove(Object)
     * drops only the first equal element, so duplicates stay behind.
     */
    public void removeEntries(List entries) {
        for (AudioSample entry : (ArrayList<AudioSample>) entries) {
            ((ArrayList) this.primary).remove(entry);
            ((ArrayList) this.secondary).add(entry.data);
            ((ArrayList) this.context).remove(entry.data);
        }
    }

    /**
     * The browser's device tab callback (ClipBrowserFragment): the selected device and slot open the
     * matching storage, and a tap also stores the tab.
     */
    @Override
    public void onDeviceTabSelected(String deviceName, String slotName, boolean byUser) {
        openBrowserTab(deviceName, slotName, byUser);
    }

    /** The browser's device tab guidance: shows what the camera and local tabs hold. */
    @Override
    public void onTabClick() {
        ((BrowserFragment) this.secondary).showCameraOrLocalFragment();
    }

    /**
     * A module equal to the string used for the CAMERA tab maps slot tags to "extslota" or
     * "extslotb" with HighRes quality, and any other tag gives "". The module used for the LOCAL
     * tab always gives "localstorage" with Proxy. An unknown module gives "" and null quality, and
     * these are still passed to selectStorage.
     */
    public void openBrowserTab(String module, String tag, boolean updateBar) {
        BaseDeviceFragment ctx = (BaseDeviceFragment) this.context;
        boolean isCamera = ctx.getString(R.string.tab).equals(module);
        DeviceTabType tabType = null;
        ProxyResolution quality;
        String storage;
        if (isCamera) {
            boolean isSlotA = ctx.getString(R.string.is_slot_a).equals(tag);
            quality = ProxyResolution.HighRes;
            storage = !isSlotA && !ctx.getString(R.string.populate_device_tabs).equals(tag)
                    ? !ctx.getString(R.string.populate_device_tabs_031b).equals(tag) && !ctx.getString(R.string.open_browser_tab).equals(tag) ? "" : "extslotb"
                    : "extslota";
        } else if (ctx.getString(R.string.local_title).equals(module)) {
            quality = ProxyResolution.Proxy;
            storage = "localstorage";
        } else {
            storage = "";
            quality = null;
        }
        // The tab preference is stored only when the label matches one of the two module strings.
        if (updateBar) {
            Context appContext = (AppContext) this.primary;
            String currentLabel = (String) SlotLabelFactory.createSlotLabel(appContext, "", quality, 1).first;
            if (appContext.getString(R.string.tab).equals(currentLabel)) {
                tabType = DeviceTabType.CAMERA;
            } else if (appContext.getString(R.string.local_title).equals(currentLabel)) {
                tabType = DeviceTabType.LOCAL;
            }
            if (tabType != null) {
                PreferenceStore.put(PreferenceKey.BROWSER_TAB, tabType);
            }
        }
        ((BrowserFragment) this.secondary).clipController.selectStorage(storage, quality);
    }
}
