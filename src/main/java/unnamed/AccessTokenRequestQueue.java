package unnamed;

import android.os.Handler;

import java.util.ArrayDeque;

/**
 * Serializes the access-token requests (AccessTokenUtil.getAccessToken): one request is worked on
 * at a time on the handler's thread (DispatchRunnable2 kind 2, the token check and refresh), and
 * its result goes to the listener at the head of the queue, which then leaves the queue.
 */
public final class AccessTokenRequestQueue implements MessageListener {
    public static final Logger2 LOG = LoggerFactory.getLogger(AccessTokenRequestQueue.class.getName());
    public ArrayDeque<ConfigState> requestQueue;
    public Handler handler;
    public boolean processing;

    /**
     * Starts the head request after the delay. The request stays queued (peek) until its result
     * polls it; with an empty queue nothing starts.
     */
    public synchronized void processNextRequest(long delayMillis) {
        ConfigState request = requestQueue.peek();
        if (request == null) {
            return;
        }
        processing = true;
        handler.postDelayed(new DispatchRunnable2(2, this), delayMillis);
    }

    /** The token of the head request: handed to its listener, then the next request starts. */
    @Override
    public void onStatus(String accessToken) {
        ConfigState request = finishHead();
        if (request != null) {
            request.config.onStatus(accessToken);
        }
        processNextRequest(0L);
    }

    /** The head request failed: its listener gets the error, then the next request starts. */
    @Override
    public void onResult(ErrorType2 errorType) {
        ConfigState request = finishHead();
        if (request != null) {
            request.config.onResult(errorType);
        }
        processNextRequest(0L);
    }

    private synchronized ConfigState finishHead() {
        processing = false;
        ConfigState request = requestQueue.poll();
        if (request == null) {
            LOG.warn("request is null.");
        }
        return request;
    }
}
