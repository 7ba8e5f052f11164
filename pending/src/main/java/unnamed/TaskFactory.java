/*
 * Builds one loader task from the configured host, endpoint and URL, and enqueues it with the
 * host's registry while holding this object's lock. loaderHost and request must be set before
 * createTask, since both are dereferenced when enqueuing.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.net.URL;

public final class TaskFactory {
    public GroupConfig loaderHost;
    public ServiceEndpoint request;
    public URL url;

    public final LoaderTask createTask() {
        LoaderTask loaderTask;
        DownloadType downloadType = DownloadType.DOWNLOAD_DATA;
        synchronized (this) {
            int taskType = DownloadTypeSwitchMap.$SwitchMap$unnamed$DownloadType[0];
            // Switch value 2 selects the secondary task. The value 1 and any other value build a
            // download data task, the others after a warning.
            if (taskType == 2) {
                loaderTask = new SecondaryLoaderTask("n", this.loaderHost, this.request, this.url);
            } else {
                if (taskType != 1) {
                    NullState.INSTANCE.warn("b", "Invalid loader task type: [%d]. Returning download data task.", downloadType);
                }
                GroupConfig groupConfig = this.loaderHost;
                ServiceEndpoint serviceEndpoint = this.request;
                URL url = this.url;
                DownloadDataTask downloadDataTask = new DownloadDataTask("a", groupConfig, serviceEndpoint, url);
                TimedEntryList timedEntryList = downloadDataTask.entries;
                ActionDispatcher actionDispatcher = new ActionDispatcher(23);
                // The dispatcher delegates to the task's own entry list and the callback adapter
                // targets that dispatcher, so both are linked before being stored on the task.
                actionDispatcher.delegate = timedEntryList;
                VarHandle.storeStoreFence();
                downloadDataTask.dispatcher = actionDispatcher;
                ViewCallbackAdapter viewCallbackAdapter = new ViewCallbackAdapter(23);
                viewCallbackAdapter.target = actionDispatcher;
                VarHandle.storeStoreFence();
                downloadDataTask.callbackAdapter = viewCallbackAdapter;
                VarHandle.storeStoreFence();
                loaderTask = downloadDataTask;
            }
            ((SpatializerHolder) this.loaderHost.registry).enqueue(loaderTask, this.request.buildListUrl());
        }
        return loaderTask;
    }
}
