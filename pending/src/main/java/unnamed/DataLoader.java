/*
 * Runs one loader group's life cycle and download requests. initialize creates the session from
 * the group and the application context, and terminate tears it down. The download paths validate
 * a request, reuse or build a TaskFactory kept in the session's map, start a task and wrap it in a
 * DownloadFuture. The group's disk cache is built lazily on the first factory lookup and then
 * shared by later requests. getConfig, setConfig and both download methods throw a code-3 error
 * while the session is null; terminate then returns false instead.
 */
package unnamed;

import android.content.Context;
import android.webkit.URLUtil;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class DataLoader
{

    /**
     * Supplies the group name used in logs, plus the executor, disk cache and result builder;
     * terminate nulls those fields but keeps the group itself.
     */
    public GroupConfig     group;

    /**
     * Null before initialize and after terminate; the synchronized entry points test it to decide
     * whether the loader is live.
     */
    public AnalyticsDispatcher     session;


    /**
     * The listener may be null, as download passes it. Failures are translated into coded errors:
     * a full download queue becomes code 3, a bad argument code 2, and any other coded failure a
     * FileAccessException with code 1. The original exception is kept as the cause.
     */
    public final DownloadFuture startDownload(ResourceHolder request, DownloadListener listener)
    {
        try
        {
            TaskFactory taskFactory = createTaskFactory(request);
            DownloadEvent task = taskFactory.createTask();

            PlayerBridge sink = new PlayerBridge(15);
            sink.target = listener;
            // Orders the write of the listener before the sink is handed to the task, so another
            // thread that sees the sink also sees its target.
            VarHandle.storeStoreFence();
            task.start(sink);

            NullState.INSTANCE.logFormat("Download started. request=%s type=%s", new Object[] { request, DownloadType.DOWNLOAD_DATA });

            DownloadFuture future = new DownloadFuture();
            future.delegate = task;
            // Same publication ordering for the future's delegate before the future is returned.
            VarHandle.storeStoreFence();
            return future;
        }
        catch (DownloadFullException e)
        {
            NullState.INSTANCE.logNotice("d", "Cannot accept download request now.");
            NullState.INSTANCE.logFormat("Cannot accept download request now. Error: %s", new Object[] { e.getMessage() });
            throw new ErrorCodeException2(3, "Cannot accept download request now. Check getCause() for details.", e);
        }
        catch (InvalidArgumentException e)
        {
            NullState.INSTANCE.logNotice("d", "Invalid argument. ");
            NullState.INSTANCE.logFormat("Invalid argument. Error: %s", new Object[] { e.getMessage() });
            throw new ErrorCodeException2(2, "Invalid argument. Check getCause() for details.", e);
        }
        catch (CodedException2 e)
        {
            NullState.INSTANCE.logNotice("d", "Download failed.");
            NullState.INSTANCE.logFormat("Download failed. Error: %s", new Object[] { e.getMessage() });
            throw new FileAccessException(1, "Download failed. Check getCause() for details.", e);
        }
    }

    /**
     * The request's four slots are read as base URL, domain, resource name and resource URL. All
     * checks come before any state is created, so a rejected request leaves the group's disk cache
     * and factory map unchanged.
     */
    public final TaskFactory createTaskFactory(ResourceHolder request)
    {
        String baseUrl = ((URL) request.first).toString();
        String domain = (String) request.second;
        String path = (String) request.third;

        // Any failure here throws InvalidArgumentException, which startDownload turns into code 2.
        if (!URLUtil.isValidUrl(baseUrl))
        {
            NullState.INSTANCE.logMessage("d", "baseUrl is invalid.");
            NullState.INSTANCE.logDetail("baseUrl[%s] is invalid.", new Object[] { baseUrl });
            throw new InvalidArgumentException("baseUrl is invalid.", 0);
        }

        // Both null and empty strings are rejected for either value.
        if (EqualityUtil.isNullOrEmpty(domain) || EqualityUtil.isNullOrEmpty(path))
        {
            NullState.INSTANCE.logMessage("d", "domain or resourceName is invalid.");
            NullState.INSTANCE.logDetail("domain[%s] or resourceName[%s] is invalid.", new Object[] { domain, path });
            throw new InvalidArgumentException("domain or resourceName cannot be null or empty.", 0);
        }

        AnalyticsDispatcher parsed = session;
        String cacheKey = null;

        URL resourceUrl = (URL) request.fourth;
        // Only the resource URL is checked here; it is required because it forms part of the
        // factory cache key below.
        if (resourceUrl == null)
        {
            NullState.INSTANCE.logMessage("d", "resourceUrl or certificateUrl is null.");
            throw new InvalidArgumentException("resourceUrl or certificateUrl cannot be null.", 0);
        }


        ServiceEndpoint endpoint = new ServiceEndpoint(2);
        endpoint.baseUrl = baseUrl;
        endpoint.domain = domain;
        endpoint.resourceName = path;
        VarHandle.storeStoreFence();

        GroupConfig info = parsed.group;

        // Built once per group: later calls find diskCache set and skip this block until terminate
        // clears it. The directory is a fixed subfolder of the app's cache directory, named by the
        // group name.
        if (info.diskCache == null)
        {
            Object[] messageArgs = new Object[3];
            Context ctx = (Context) parsed.owner;
            String locationId = (String) info.groupName;
            String cacheDirPath = ctx.getCacheDir().getAbsolutePath() + File.separator + "com.draratro.csx.quiver.core.loader" + File.separator + locationId;
            File cacheDir = new File(cacheDirPath);

            AppContext2 fs = AppContext2.FILE_SYSTEM;

            DiskCache wrapper = new DiskCache();

            // The dispatcher and the cache wrapper reference each other; the fence orders the
            // dispatcher's field write before the wrapper gets it.
            ActionDispatcher2 pool = new ActionDispatcher2(1);
            pool.target = wrapper;
            VarHandle.storeStoreFence();
            wrapper.sink = pool;

            Pattern valuePattern = DiskCacheJournal.PATTERN;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
            NamedDaemonThreadFactory threadFactory = ErrorFactory.createThreadFactory(true, "OkHttp DiskLruCache");
            // Core size 0 with an unbounded queue means tasks queue up behind at most one daemon
            // thread. That thread is created when none is running and exits after 60 seconds idle.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 60L, timeUnit, queue, threadFactory);

            DiskCacheJournal cache = new DiskCacheJournal();
            cache.size = 0L;
            // Access order is true, so iterating the map visits least recently used entries first.
            cache.lruEntries = new LinkedHashMap<>(0, 0.75f, true);
            cache.sequenceNumber = 0L;
            // The cleaner runnable holds the cache, and the cache holds the cleaner, so they are
            // wired up in two steps.
            DispatchRunnable2 runnable = new DispatchRunnable2(14);
            runnable.payload = cache;
            VarHandle.storeStoreFence();
            cache.cleaner = runnable;

            cache.fileSystem = fs;
            cache.directory = cacheDir;
            cache.appVersion = 201105;
            cache.journalFile = new File(cacheDir, "journal");
            cache.journalFileTmp = new File(cacheDir, "journal.tmp");
            cache.journalFileBackup = new File(cacheDir, "journal.bkp");
            // Each entry stores two values, and the total size limit is 102400, which is 100 ×
            // 1024.
            cache.valueCount = 2;
            cache.maxSize = 102400L;
            cache.executor = executor;

            VarHandle.storeStoreFence();
            wrapper.cache = cache;

            VarHandle.storeStoreFence();

            messageArgs[0] = cacheDir.getAbsoluteFile();
            // maxSize is read while holding the cache's monitor.
            synchronized (cache)
            {
                messageArgs[1] = cache.maxSize;
            }
            messageArgs[2] = ((GroupConfig) parsed.group).groupName;
            NullState.INSTANCE.logInfo("d", "Http cache initialized in directory[%s] with size[%d] for loader group[%s]. Http cache location or size will remain unaffected from now on.", messageArgs);

            ((GroupConfig) parsed.group).diskCache = wrapper;
        }


        // Cache key: endpoint list URL + "_" + resourceUrl
        {
            // The key joins the endpoint's list URL and the resource URL with "_". Two requests
            // share one factory only when both parts are equal; changing just the resource URL
            // produces a separate factory.
            String updateUrl = endpoint.buildListUrl();
            String urlKey = resourceUrl.toString();
            cacheKey = updateUrl + "_" + urlKey;
        }

        // The map lives in the session, so terminate discards every cached factory along with it.
        TaskFactory factory = (TaskFactory) ((HashMap) parsed.data).get(cacheKey);
        if (factory == null)
        {
            NullState.INSTANCE.logFormat("Creating a new task factory for loader group[%s] and caching with key[%s].", new Object[] {
                    (String) ((GroupConfig) parsed.group).groupName, cacheKey });

            GroupConfig groupIn = (GroupConfig) parsed.group;
            factory = new TaskFactory();
            factory.loaderHost = groupIn;
            factory.request = endpoint;
            factory.url = resourceUrl;
            VarHandle.storeStoreFence();

            ((HashMap) parsed.data).put(cacheKey, factory);
        }
        return factory;
    }

    
    /**
     * Builds a new ServiceConfig from the group's result builder on every call, so callers get a
     * snapshot and not a live view.
     */
    public final synchronized CallbackForwarder getConfig()
    {
        AnalyticsDispatcher parsed = session;
        if (parsed == null)
        {
            NullState.INSTANCE.logError("d", "Trying to get current config on terminated DataLoader[%s].", (String) group.groupName);
            throw new ErrorCodeException2("Already terminated. Call initialize() first.", 3);
        }
        ServiceConfig built = ((ResultBuilder) ((GroupConfig) parsed.group).resultBuilder).build();
        CallbackForwarder out = new CallbackForwarder(0);
        out.target = built;
        VarHandle.storeStoreFence();
        return out;
    }

    /**
     * Starts the download with no listener; the caller follows it only through the returned
     * future.
     */
    public final synchronized DownloadFuture download(ResourceHolder record)
    {
        AnalyticsDispatcher analytics = session;
        if (analytics == null)
        {
            NullState.INSTANCE.logError("d", "Trying to download on terminated DataLoader[%s].", (String) group.groupName);
            throw new ErrorCodeException2("Already terminated. Call initialize() first.", 3);
        }
        return startDownload(record, null);
    }

    /**
     * Unlike download, the future is discarded, so progress reaches the caller only through the
     * listener.
     */
    public final synchronized void downloadWithListener(ResourceHolder record, DownloadListener syncFuture)
    {
        AnalyticsDispatcher analytics = session;
        if (analytics == null)
        {
            NullState.INSTANCE.logError("d", "Trying to download on terminated DataLoader[%s].", (String) group.groupName);
            throw new ErrorCodeException2("Already terminated. Call initialize() first.", 3);
        }
        startDownload(record, syncFuture);
    }


    /**
     * A second call while initialized is only logged and keeps the first context. The session
     * stores the application context, not the one passed in.
     */
    public final synchronized void initialize(Context context)
    {
        AnalyticsDispatcher analytics = session;
        if (analytics != null)
        {
            NullState.INSTANCE.logDebugFormat("d", "Repetitive initialization attempted for group[%s]. Ignored.", (String) group.groupName);
            return;
        }
        if (context == null)
        {
            NullState.INSTANCE.logMessage("d", "initialize() called with null context.");
            throw new ErrorCodeException2("Context argument is null.", 2);
        }
        session = new AnalyticsDispatcher(group, context.getApplicationContext());
        NullState.INSTANCE.logInfo("d", "DataLoader[%s] initialized.", (String) group.groupName);
        NullState.INSTANCE.logInfo("d", "DataLoader version (%s), Core version (%s).", "5.1.1-sdp", "5.1.1-sdp");
    }

    /**
     * An InvalidArgumentException from the session is rethrown as code 2, with the original kept
     * as the cause.
     */
    public final synchronized void setConfig(CallbackForwarder cfg)
    {
        AnalyticsDispatcher analytics = session;
        if (analytics == null)
        {
            NullState.INSTANCE.logError("d", "Trying to set config on terminated DataLoader[%s].", (String) group.groupName);
            throw new ErrorCodeException2("Already terminated. Call initialize() first.", 3);
        }
        ServiceConfig code = (ServiceConfig) cfg.target;
        try
        {
            analytics.updateConfig(code);
        }
        catch (InvalidArgumentException e)
        {
            NullState.INSTANCE.logMessage("d", "Failed to set configuration.");
            NullState.INSTANCE.logFormat("Failed to set configuration. Error: %s", new Object[] { e.getMessage() });
            throw new ErrorCodeException2(2, "Failed to set configuration. Check getCause() for details.", e);
        }
    }

    /**
     * Returns true only when task cancellation reported success and the group executor, if there
     * is one, finished within 2000 ms. For example, cancellation succeeding but the executor
     * timing out gives false. Group state is cleared on every path past the null check, including
     * timeout and interruption.
     */
    public final synchronized boolean terminate()
    {
        AnalyticsDispatcher analytics = session;
        boolean result = false;
        if (analytics == null)
        {
            NullState.INSTANCE.logDebugFormat("d", "Repetitive termination attempted for group[%s]. Ignored.", (String) group.groupName);
            return false;
        }
        NullState.INSTANCE.setLogLevel(2);
        boolean cancelled = session.cancelRunningTasks();
        NullState.INSTANCE.logFormat("Tried cancelAllTasks. result=%b", new Object[] { Boolean.valueOf(cancelled) });
        ThreadPoolExecutor exec = (ThreadPoolExecutor) group.executor;
        if (exec != null)
        {
            try
            {
                exec.shutdown();
                // Waits at most 2000 ms; running tasks are not interrupted by shutdown.
                boolean terminated = exec.awaitTermination(2000L, TimeUnit.MILLISECONDS);
                if (!terminated)
                {
                    NullState.INSTANCE.logNotice("d", "Timed out while waiting for terminate to complete.");
                }
                else
                {
                    result = cancelled;
                }
            }
            catch (InterruptedException e)
            {
                NullState.INSTANCE.logNotice("d", "Thread got interrupted while waiting for terminate to complete.");
                NullState.INSTANCE.logDetail("Thread got interrupted while waiting for terminate to complete. Details: %s", new Object[] {
                        e.toString() });
            }
        }
        else
        {
            NullState.INSTANCE.setLogLevel(1);
            result = cancelled;
        }
        // Clearing these fields means a later initialize followed by a download rebuilds the disk
        // cache and the executor-dependent state from scratch.
        group.diskCache = null;
        group.helper = null;
        group.resultBuilder = null;
        group.pendingTasks = null;
        group.downloadResult = null;
        group.executor = null;

        // From here on, getConfig, setConfig and the download methods throw code 3, and initialize
        // may run again.
        session = null;

        NullState.INSTANCE.logInfo("d", "DataLoader[%s] terminated.", (String) group.groupName);

        return result;
    }
}
