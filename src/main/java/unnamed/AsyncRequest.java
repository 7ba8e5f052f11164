/*
 * Runs a request as a Callable: the subclass's doWork performs it and returns a status, and
 * produceResult builds the value. When a Listener is given, call posts start, result or failure,
 * and closing tasks to the main thread. Status 2 posts the result, or status 3 if the result is
 * null. Any other status or exception posts a failure and ends in a GenericException. In every
 * case the finally block disconnects the RequestSender's connection and drops the sender.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Callable;

public abstract class AsyncRequest implements Callable {
    public static final Logger2 LOG;
    public final TokenRequest request;
    public final Listener callback;
    public final Handler handler;
    public final boolean hasCallback;
    public RequestSender info;

    static {
        LOG = LoggerFactory.create(AsyncRequest.class.getName());
    }

    /**
     * Takes the user agent from the shared UserAgent.userAgent value.
     */
    public AsyncRequest(final String endpoint, final TokenRequest request, final Listener callback, final boolean primaryOption, final boolean secondaryOption) {
        this(endpoint, request, callback, primaryOption, secondaryOption, UserAgent.userAgent);
    }

    public AsyncRequest(final String endpoint, final TokenRequest request, final Listener callback, final boolean primaryOption, final boolean secondaryOption, final String userAgent) {
        this.request = request;
        this.callback = callback;
        Handler handler;
        // A Handler is made only with a callback, so handler is non-null exactly when hasCallback
        // is true, which call checks before every post.
        if (callback != null) {
            handler = new Handler(Looper.getMainLooper());
        }
        else {
            handler = null;
        }
        this.handler = handler;
        this.hasCallback = (callback != null);
        final RequestSender sender = new RequestSender();
        sender.userAgent = userAgent;
        sender.accessToken = endpoint;
        sender.enableCompression = primaryOption;
        sender.verifySsl = secondaryOption;
        // The fence orders the sender's field stores before the store that publishes it in info.
        VarHandle.storeStoreFence();
        this.info = sender;
    }

    /**
     * Zero returns UNKNOWN without calling ordinalOf; otherwise the ordinal picks the code. For
     * example, ordinal 4 or 5 gives CLIENT_ERROR, and an ordinal outside 1 to 10 gives UNKNOWN.
     */
    public static ResultCode toResultCode(final int n) {
        if (n != 0) {
            switch (StringUtils2.ordinalOf(n)) {
                case 1: {
                    return ResultCode.SUCCEEDED;
                }
                case 2:
                case 3: {
                    return ResultCode.CONNECTION_ERROR;
                }
                case 4:
                case 5: {
                    return ResultCode.CLIENT_ERROR;
                }
                case 6: {
                    return ResultCode.LIMIT_REACHED;
                }
                case 7: {
                    return ResultCode.NOT_FOUND;
                }
                case 8: {
                    return ResultCode.TOKEN_EXPIRED;
                }
                case 9: {
                    return ResultCode.SERVER_ERROR;
                }
                case 10: {
                    return ResultCode.CANCELED;
                }
                default: {
                    break;
                }
            }
        }
        return ResultCode.UNKNOWN;
    }

    public abstract void onResult(TokenRequest request, ResultCode result, Object value);

    public abstract int doWork() throws InterruptedException;

    @Override
    public final Object call() throws Exception {
        final Handler handler = this.handler;
        final boolean hasCallback = this.hasCallback;
        if (hasCallback) {
            final DeferredTask3 startTask = new DeferredTask3(0);
            startTask.owner = this;
            // The fence makes owner stored before the task is handed to the main thread.
            VarHandle.storeStoreFence();
            handler.post(startTask);
        }
        Object produceResult;
        try {
            final int doWork = this.doWork();
            // Any status other than 2 is treated as a failure.
            if (doWork != 2) {
                if (hasCallback) {
                    handler.post(new DeferredTask3(this, doWork, null));
                }
                toResultCode(doWork);
                throw new GenericException();
            }
            produceResult = this.produceResult();
            if (hasCallback) {
                if (produceResult != null) {
                    handler.post(new DeferredTask3(this, doWork, produceResult));
                }
                else {
                    // A null result is reported with status 3 instead of the status from doWork.
                    handler.post(new DeferredTask3(this, 3, produceResult));
                }
            }
        }
        catch (InterruptedException ex) {
            // Rethrown as is, so an interrupt posts no failure task.
            throw ex;
        }
        catch (GenericException ex) {
            // This failure already posted its own task, so it is only logged and rethrown rather
            // than passing through the general handler below.
            AsyncRequest.LOG.warn(ex.toString());
            throw ex;
        }
        catch (Exception ex) {
            // Any other exception is reported with status 1 and replaced by a GenericException.
            if (hasCallback) {
                final DeferredTask3 failureTask = new DeferredTask3(1);
                failureTask.owner = this;
                VarHandle.storeStoreFence();
                handler.post(failureTask);
            }
            toResultCode(1);
            throw new GenericException();
        }
        finally {
            // Runs on success and on every failure path; because info is cleared after the
            // disconnect, a later pass skips it.
            final RequestSender info = this.info;
            if (info != null) {
                final HttpFetcher connection = info.connection;
                if (connection != null) {
                    connection.disconnect();
                    info.connection = null;
                }
                this.info = null;
            }
            if (hasCallback) {
                // The closing task goes on the same handler after any start, result or failure
                // task, so it runs last.
                handler.post(new DeferredTask3(this));
            }
        }
        return produceResult;
    }

    public abstract Object produceResult();
}
