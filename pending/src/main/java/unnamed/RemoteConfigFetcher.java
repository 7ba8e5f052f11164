/*
 * Fetches a remote configuration file for one vendor and service pair and turns it into a
 * RemoteConfigState wrapped in a FetchResult. call() reuses the cached state while its validity
 * window lasts. Otherwise it takes a DataLoader from the pool, configures it from the stored
 * DownloadRequest, runs downloadWithRetry and then terminates the loader. downloadWithRetry
 * retries failed downloads with randomized backoff, then keeps the previous config, parses and
 * validates a new JSON one, or falls back. Two store objects are shared across threads and touched
 * only under their own monitors: configCache (state, lastUpdated, validityPeriod) and
 * downloadContext (request in first, loader in second).
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.security.SecureRandom;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * call() returns a FetchResult, or throws InterruptedException, or a CancellationException from a
 * cancelled download.
 */
public final class RemoteConfigFetcher implements Callable {
    public final RemoteConfigComponent remoteConfigComponent;
    public final String logPrefix;

    public RemoteConfigFetcher(RemoteConfigComponent remoteConfigComponent) {
        this.remoteConfigComponent = remoteConfigComponent;
        // The prefix is built once here, so later changes to the store's vendor or service do not
        // show up in log lines.
        this.logPrefix = "ga0[" + ((RemoteConfigStore) remoteConfigComponent.store).config.vendor + "." + ((RemoteConfigStore) remoteConfigComponent.store).config.service + "]: ";
    }

    // Status 1 is the fallback state, 2 a newly downloaded config, 3 a reused earlier config.
    public final RemoteConfigState fallbackResult(RemoteConfigState previousRemoteConfigState) {
        // A previous state of 2 or 3 becomes a 3 that keeps its path and config; a previous
        // fallback state stays a fallback with an empty path and no config.
        RemoteConfigState resultRemoteConfigState;
        if (previousRemoteConfigState.status != 1) {
            resultRemoteConfigState = new RemoteConfigState(3, (String) previousRemoteConfigState.path, (RemoteConfigData) previousRemoteConfigState.config);
        } else {
            ((RemoteConfigStore) this.remoteConfigComponent.store).fallbackHolder.getClass();
            resultRemoteConfigState = new RemoteConfigState(1, "", null);
        }
        return resultRemoteConfigState;
    }

    /**
     * Builds the key compared against RemoteConfigState.path. For vendor v, service s and
     * downloaded file c.json it yields v/s/c.json, so only the file name, not its contents, tells
     * one download from another.
     */
    public final String remoteConfigPath(File file) {
        ServiceConfig sc = ((RemoteConfigStore) this.remoteConfigComponent.store).config;
        return sc.vendor + "/" + sc.service + "/" + file.getName();
    }

    public final FetchResult downloadWithRetry(RemoteConfigState previousRemoteConfigState, ContextHolder downloadContext) throws InterruptedException {
        // retryCount counts extra attempts: with 2 the loop makes up to 3 downloads (retry 0, 1
        // and 2).
        int retryCount = ((RemoteConfigStore) this.remoteConfigComponent.store).config.retryCount;
        SecureRandom secureRandom = new SecureRandom();
        // log2(200) is about 7.64. Retries below it use a doubling bound; from retry 8 on the
        // bound is a fixed 20000 ms.
        double log2WairMax = Math.log(200.0d) / Math.log(2.0d);
        for (int retry = 0; retry <= retryCount; retry++) {
            if (retry > 0) {
                try {
                    // Randomized exponential backoff, bounded by 20 seconds once the step exceeds 200.
                    int backOffTime = retry <= 0 ? 0 : secureRandom.nextInt(log2WairMax > retry ? (1 << retry) * 100 : 20000) + 1;
                    TimeUnit.MILLISECONDS.sleep((long) backOffTime);
                } catch (InterruptedException e) {
                    AppLogger.INSTANCE.info("ga0", this.logPrefix + "Download remote config file is canceled(interrupted) during backoff for retry.");
                    // An interruption is logged and rethrown, which ends the whole fetch instead
                    // of trying again.
                    throw e;
                }
            }
            DownloadFuture downloadFuture;
            // The task is built and started under the downloadContext monitor. call() holds the
            // same monitor while it installs, configures and terminates the loader in
            // downloadContext.second.
            synchronized (downloadContext) {
                DownloadRequest downloadRequest = (DownloadRequest) downloadContext.first;
                DownloadTaskImpl downloadTask = new DownloadTaskImpl(downloadRequest.url, downloadRequest.appId, downloadRequest.fileName, downloadRequest.fallbackUrl);
                downloadFuture = ((DataLoader) downloadContext.second).download(downloadTask);
            }
            DownloadResult downloadResult;
            try {
                Object remoteConfigFiles = RemoteConfigFiles.INSTANCE;
                downloadResult = (DownloadResult) downloadFuture.get();
            } catch (InterruptedException e2) {
                AppLogger.INSTANCE.info("ga0", this.logPrefix + "Download remote config file is canceled(interrupted) during download.");
                throw e2;
            } catch (CancellationException e3) {
                AppLogger.INSTANCE.info("ga0", this.logPrefix + "Download remote config file is canceled during download.");
                throw e3;
            } catch (ExecutionException e4) {
                // Only an ExecutionException leads to another attempt; the loop continues after
                // the cause chain is logged.
                AppLogger logger = AppLogger.INSTANCE;
                logger.warn("ga0", this.logPrefix + "Download remote config file is failed. Try to retry if necessary(current retry count = " + Integer.toString(retry) + ", retry count max = " + Integer.toString(retryCount) + ")");
                logger.warn("ga0", this.logPrefix + "Cause : " + e4.getLocalizedMessage());
                logCauseChain(e4);
                continue;
            }
            File downloadedFile = downloadResult.file;
            RemoteConfigData remoteConfigData = null;
            String remoteConfigFileAsString;
            // A FileAccessException is logged and turned into null content. That sends this
            // attempt to the fallback branch below without a retry.
            try {
                remoteConfigFileAsString = downloadResult.readContent();
            } catch (FileAccessException e5) {
                AppLogger.INSTANCE.logThrowable("ip3", "Failed to access remote config file.", e5);
                remoteConfigFileAsString = null;
            }
            FetchResult fetchResult;
            // From here every path returns on the first attempt that produced a result, whether it
            // was new, unchanged or failed validation.
            if (downloadedFile != null && remoteConfigFileAsString != null) {
                // An unchanged path skips parsing. The previous config is reused as state 3 and
                // cached with a fresh lastUpdated, which restarts the validity window checked in
                // call(). A fallback previous state has an empty path, which never matches because
                // the built path always contains slashes.
                if (remoteConfigPath(downloadedFile).equals((String) previousRemoteConfigState.path)) {
                    AppLogger.INSTANCE.info("ga0", this.logPrefix + "Download remote config file is succeed. Downloaded remote config file is same as previous remote config file.");
                    RemoteConfigState resultRemoteConfigState = fallbackResult(previousRemoteConfigState);
                    ConfigCache cache = ((RemoteConfigStore) this.remoteConfigComponent.store).configCache;
                    // State and timestamp are written together under the cache monitor, the same
                    // one call() uses when it reads them.
                    synchronized (cache) {
                        cache.state = resultRemoteConfigState;
                        cache.lastUpdated = SystemClock.elapsedRealtime();
                    }
                    fetchResult = new FetchResult(resultRemoteConfigState);
                } else {
                    ((RemoteConfigStore) this.remoteConfigComponent.store).fallbackHolder.getClass();
                    try {
                        // Parses into a fresh object and assigns remoteConfigData only after every
                        // field has passed, so a failure partway leaves it null rather than half
                        // filled.
                        JSONObject object = new JSONObject(remoteConfigFileAsString);
                        RemoteConfigData parsedConfig = new RemoteConfigData();
                        parsedConfig.optingManagerActive = false;
                        parsedConfig.baseServiceId = "";
                        parsedConfig.endpoint = "";
                        parsedConfig.timeout = 0;
                        // The org.json getters throw JSONException when a key is missing or has
                        // the wrong type.
                        parsedConfig.optingManagerActive = object.getBoolean("opting_manager_active");
                        String baseServiceId = object.getString("base_service_id");
                        // base_service_id must be 1 to 32 characters drawn from dot, letters,
                        // digits, hyphen and underscore.
                        ConfigValidator.requireMatches(baseServiceId, "^[.A-Za-z0-9-_]{1,32}$", "parsedConfig.base_service_id");
                        parsedConfig.baseServiceId = baseServiceId;
                        String endpoint = object.getString("endpoint");
                        // endpoint must be at least one character on a single line.
                        ConfigValidator.requireMatches(endpoint, "^.+$", "parsedConfig.endpoint");
                        parsedConfig.endpoint = endpoint;
                        int timeout = object.getInt("timeout");
                        // timeout must be at least 1, so a value of 0 is rejected.
                        ConfigValidator.requireAtLeast(timeout, 1, "parsedConfig.timeout");
                        parsedConfig.timeout = timeout;
                        ConfigValidator.requireAtLeast(object.getInt("retry_count"), 0, "parsedConfig.retry_count");
                        remoteConfigData = parsedConfig;
                    } catch (JSONException e) {
                        AppLogger.INSTANCE.error("rt1", e.getLocalizedMessage());
                    } catch (IllegalArgumentException e) {
                        AppLogger.INSTANCE.error("rt1", e.getLocalizedMessage());
                    }
                    if (remoteConfigData == null) {
                        AppLogger.INSTANCE.error("ga0", this.logPrefix + "Download remote config file is succeed. But remote config validation is failed.");
                        // A failed validation returns the fallback without touching the cache, so
                        // the cached state and its timestamp stay as they were.
                        fetchResult = new FetchResult(fallbackResult(previousRemoteConfigState));
                    } else {
                        AppLogger.INSTANCE.info("ga0", this.logPrefix + "Download remote config file is succeed. Downloaded remote config file is new remote config file. File path = " + downloadedFile.getAbsolutePath());
                        String path = remoteConfigPath(downloadedFile);
                        // A new, valid config is stored as state 2 with its path, and the cache
                        // timestamp is refreshed as in the unchanged case.
                        RemoteConfigState resultRemoteConfigState = new RemoteConfigState(2, path, remoteConfigData);
                        ConfigCache cache = ((RemoteConfigStore) this.remoteConfigComponent.store).configCache;
                        synchronized (cache) {
                            cache.state = resultRemoteConfigState;
                            cache.lastUpdated = SystemClock.elapsedRealtime();
                        }
                        fetchResult = new FetchResult(resultRemoteConfigState);
                    }
                }
            } else {
                AppLogger.INSTANCE.error("ga0", this.logPrefix + "Download remote config file is failed. Can not access downloaded remote config file.");
                // A missing file or unreadable content also returns the fallback without updating
                // the cache.
                fetchResult = new FetchResult(fallbackResult(previousRemoteConfigState));
            }
            return fetchResult;
        }
        // Reached only when every attempt, retryCount + 1 in all, ended in ExecutionException.
        AppLogger.INSTANCE.warn("ga0", this.logPrefix + "Download remote config file is failed. Retry over.");
        return new FetchResult(fallbackResult(previousRemoteConfigState));
    }

    @Override
    public final Object call() throws InterruptedException {
        ConfigCache configCache = ((RemoteConfigStore) this.remoteConfigComponent.store).configCache;
        RemoteConfigState remoteConfigState;
        boolean needsInitialize = false;

        // The state is read under the cache monitor, so an update from downloadWithRetry is seen
        // whole.
        synchronized (configCache) {
            remoteConfigState = (RemoteConfigState) configCache.state;
        }
        // A fallback state (status 1) skips the validity check and always downloads.
        if (remoteConfigState.status != 1) {
            boolean isValidityElapsed;
            synchronized (configCache) {
                // A lastUpdated of -1 marks a cache that was never written, which counts as
                // expired.
                if (configCache.lastUpdated == -1L) {
                    isValidityElapsed = true;
                } else {
                    // Example in elapsedRealtime milliseconds: with lastUpdated 1000 and
                    // validityPeriod 500, the state is still valid at 1400 (900 < 1000) and
                    // expires at 1500 (1000 >= 1000).
                    isValidityElapsed = SystemClock.elapsedRealtime() - configCache.validityPeriod >= configCache.lastUpdated;
                }
            }
            if (!isValidityElapsed) {
                AppLogger.INSTANCE.debug("ga0", this.logPrefix + "Previous remote config file is still valid. Pass previous remote config file.");
                // A still-valid state comes back as state 3 with no download and no refresh of
                // lastUpdated.
                return new FetchResult(fallbackResult(remoteConfigState));
            }
        }

        // Thread.interrupted clears the interrupt flag, so a fresh InterruptedException reports
        // the cancellation before any loader is touched.
        if (Thread.interrupted()) {
            AppLogger.INSTANCE.info("ga0", this.logPrefix + "Download remote config file canceled just before start download.");
            throw new InterruptedException();
        }

        ContextHolder downloadContext = ((RemoteConfigStore) this.remoteConfigComponent.store).downloadContext;
        Context context = SdkCore.INSTANCE.getContext();

        synchronized (downloadContext) {
            // The loader is looked up by the request's group and stored in downloadContext.second,
            // where downloadWithRetry and the finally block read it.
            DataLoader downloader = DataLoaderPool.INSTANCE.dataLoader(((DownloadRequest) downloadContext.first).group);
            downloadContext.second = downloader;
            synchronized (downloader) {
                // The session check runs under the loader's own monitor; a loader without a
                // session is initialized with the SDK context before its config is set.
                if (downloader.session == null) {
                    needsInitialize = true;
                }
            }
            if (needsInitialize) {
                ((DataLoader) downloadContext.second).initialize(context);
            }
            DownloadRequest downloadRequest = (DownloadRequest) downloadContext.first;
            // Each call copies app id, name, version, download directory and HTTP timeout from the
            // request into the loader's config, so the loader carries this request's settings.
            DownloaderConfig config = ((DataLoader) downloadContext.second).getConfig();
            config.setAppId(downloadRequest.appId);
            config.setAppName(downloadRequest.appName);
            config.setAppVersion(downloadRequest.appVersion);
            config.setDownloadDirPath(downloadRequest.downloadDirPath);
            config.setHttpTimeoutSec(downloadRequest.httpTimeoutSec);
            ((DataLoader) downloadContext.second).setConfig(config);
        }

        FetchResult resultFetchResult;
        try {
            AppLogger.INSTANCE.debug("ga0", this.logPrefix + "Start download remote config file.");
            resultFetchResult = downloadWithRetry(remoteConfigState, downloadContext);
        } finally {
            boolean isSuccess;
            synchronized (downloadContext) {
                isSuccess = ((DataLoader) downloadContext.second).terminate();
            }
            if (!isSuccess) {
                AppLogger.INSTANCE.warn("ga0", this.logPrefix + "Unexpected error occurred in Downloader.terminate() during download remote config file.");
            }
            AppLogger.INSTANCE.debug("ga0", this.logPrefix + "Finish download remote config file.");
        }
        return resultFetchResult;
    }

    /**
     * Logs each nested cause recursively. The caller already logged the outer exception's own
     * message, so this starts one level down.
     */
    public final void logCauseChain(Throwable throwable) {
        if (throwable.getCause() != null) {
            AppLogger.INSTANCE.warn("ga0", this.logPrefix + "Cause details : " + throwable.getCause().getLocalizedMessage());
            logCauseChain(throwable.getCause());
        }
    }
}
