/*
 * Adapts a call object to the service-callback protocol, completing a TaskSource with its outcome.
 * execute runs the call against the request and routes failures: DeadObjectException is rethrown
 * to the caller, other RemoteExceptions become a status error, and runtime exceptions go straight
 * to the target. deliver records the task in a shared map and queues a main-executor notification
 * on the task's detector, flushing at once when the detector is already complete.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayDeque;
import java.util.Map;

public final class TaskCallbackHandler extends ServiceCallback {
    public MediaCodecHelper call;
    public TaskSource target;
    public ActionLogConfigParser exceptionMapper;

    public TaskCallbackHandler(int i) {
        super(i);
    }

    /**
     * Both answers come from call: autoResolve here and its data array as the features below.
     */
    @Override
    public final boolean handle(RequestContext requestContext) {
        return this.call.autoResolve;
    }

    @Override
    public final ApiFeature[] getFeatures(RequestContext requestContext) {
        return (ApiFeature[]) this.call.data;
    }

    @Override
    public final void failWithStatus(Status status) {
        TaskSource taskSource = this.target;
        // A status with a non-null m becomes a ResolvableStatusException, any other a plain
        // StatusException.
        taskSource.setError(status.m != null ? new ResolvableStatusException(status) : new StatusException(status));
    }

    @Override
    public final void failWithException(Exception exc) {
        this.target.setError(exc);
    }

    @Override
    public final void execute(RequestContext requestContext) throws DeadObjectException {
        TaskSource taskSource = this.target;
        try {
            this.call.run(requestContext.request, taskSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            failWithStatus(ServiceCallback.toStatus(e2));
        } catch (RuntimeException e3) {
            taskSource.setError(e3);
        }
    }

    @Override
    public final void deliver(ChannelBuffers channelBuffers, boolean z) {
        TaskSource taskSource = this.target;
        ((Map) channelBuffers.map).put(taskSource, Boolean.valueOf(z));
        PatternDetector patternDetector = taskSource.detector;
        ChannelBuffers callback = new ChannelBuffers(25);
        callback.map = channelBuffers;
        callback.source = taskSource;
        TaskNotifier taskNotifier = new TaskNotifier(MainExecutor.MAIN_EXECUTOR, callback);
        MediaCodecHelper listeners = (MediaCodecHelper) patternDetector.candidates;
        // The queue is created lazily under the data lock so concurrent deliver calls share one
        // queue.
        synchronized (listeners.data) {
            if (listeners.queue == null) {
                listeners.queue = new ArrayDeque<>();
            }
            ((ArrayDeque) listeners.queue).add(taskNotifier);
        }
        synchronized (patternDetector.lock) {
            // Not complete yet: the notification stays queued and the flush below is skipped.
            if (!patternDetector.complete) {
                return;
            }
        }
        // Already complete: run the queued notifications now.
        ((MediaCodecHelper) patternDetector.candidates).flushQueue(patternDetector);
    }
}
