/*
 * Gets a remote config through the scheduler's future and, if that config allows the request, fits
 * the shared client's timeouts to it. It then sends an HTTP request to a URL built from the config
 * and the request data, and reports one result code to the request's AgreementCallback. Each early
 * exit reports through notifyFailure, and a completed request reports through the final callback;
 * both paths also remove the task from the pending list. The call field is set and cleared under
 * this task's monitor, while the client is read and swapped under the listener's monitor.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class RemoteConfigTask implements Runnable
{
	/**
	 * Holds the HTTP client whose timeouts run() may rebuild; every read and replacement of that
	 * client locks this object.
	 */
	public ApiKeyAuthenticator 	  listener;
	/**
	 * Its submit() returns the future whose AdHolder carries the remote config.
	 */
	public HttpResponse2           scheduler;
	/**
	 * Supplies language, region, seed, apiKey, body, headers and the AgreementCallback that
	 * receives the result code.
	 */
	public SliderBinding       request;
	/**
	 * Its target is the list this task removes itself from once it has reported a result.
	 */
	public CallbackForwarder    pendingList;
	/**
	 * Holds the call in flight; it is set and cleared under this task's monitor and is null
	 * outside execution.
	 */
	public AsyncCall            call;
	
	/**
	 * Builds endPoint, then a slash if missing, then v1/ and logEndPath with an optional _language
	 * suffix, the seed hash, the region and an agreements segment. For example, endPoint e,
	 * logEndPath p, language ja, region JP and no apiKey give e/v1/p_ja/<hash>/JP/agreements.
	 */
	public final String buildConfigUrl(final ModifiableActionLog modifiableActionLog) {
		final StringBuilder sb = new StringBuilder();
		final String endPoint = (String)modifiableActionLog.endPoint;
        sb.append(endPoint);
        // The pattern matches only an endPoint that already ends with a slash, so no double slash
        // is added.
        if (!endPoint.matches(".*/$")) {
            sb.append("/");
        }
        final String logEndPath = (String)modifiableActionLog.logEndPath;
        final String language = (String)this.request.language;
        final String region = (String)this.request.region;
        final String seed = (String)this.request.seed;
        final ApiKey apiKey = (ApiKey)this.request.apiKey;
        final StringBuilder sb2 = new StringBuilder("v1/");
        sb2.append(logEndPath);
        if (!language.isEmpty()) {
            sb2.append("_");
            sb2.append(language);
        }
        sb2.append("/");
        String seedHash;
        // A null seed, like a missing SHA-256 algorithm, leaves seedHash null, and
        // StringBuilder.append then writes the letters null into the path.
        if (seed == null) {
            seedHash = null;
        }
        else {
            try {
                final MessageDigest instance = MessageDigest.getInstance("SHA-256");
                instance.update(seed.getBytes(Charset.forName("UTF-8")));
                final byte[] digest = instance.digest();
                final StringBuilder sb3 = new StringBuilder(digest.length * 2);
                for (int length = digest.length, i = 0; i < length; ++i) {
                    // Masking with 0xFF makes each byte unsigned, so byte -1 becomes ff, and the
                    // 32-byte digest gives 64 lowercase hex characters.
                    sb3.append(String.format("%02x", digest[i] & 0xFF));
                }
                seedHash = sb3.toString();
            }
            catch (NoSuchAlgorithmException ex) {
                AppLogger.Logger2.error("g02", "hash algorithm error", ex);
                seedHash = null;
            }
        }
        sb2.append(seedHash);
        sb2.append("/");
        sb2.append(region);
        if (apiKey != null) {
            sb2.append("/ak_agreements");
        }
        else {
            sb2.append("/agreements");
        }
        sb.append(sb2.toString());
        return sb.toString();
    }
	
	/**
	 * Reports resultCode to the request's AgreementCallback and then drops this task from the
	 * pending list; every early exit in run() goes through here.
	 */
	public final void notifyFailure(final int resultCode) {
		final AppLogger logger = AppLogger.Logger2;
        final SliderBinding slider = this.request;
        logger.debug("nl1", "sendFailureCallback: " + AgreementCallback.class.getSimpleName());
        ((AgreementCallback)slider.callback).onResult(resultCode);
        ((List)this.pendingList.target).remove(this);
	}
	
	@Override
	public final void run() {
		final Future submit;
		int resultCode;
		synchronized (this) {
			submit = this.scheduler.submit();
			// 7 is the code that stays when nothing later picks a more specific one.
			resultCode = 7;
		}
        final AdHolder adHolder;
        try {
            // Blocks until the config fetch finishes; an execution failure or an interrupt reports
            // 7, and a cancellation reports 2.
            adHolder = (AdHolder)submit.get();
        }
        catch (ExecutionException | InterruptedException ex) {
            AppLogger.Logger2.warning("nl1", "Failed to get RemoteConfig: Method=" + "POST" + ", message=" + ex.getLocalizedMessage());
            this.notifyFailure(7);
            return;
        }
        catch (CancellationException ex) {
        	AppLogger.Logger2.info("nl1", "Canceled to get RemoteConfig: Method=" + "POST" + ", message=" + ex.getLocalizedMessage());
        	this.notifyFailure(2);
        	return;
        }
        
        final PickerCallback remoteConfig = adHolder.ad;
        // A status of 1 on the fetched config counts as a download failure.
        if (1 == remoteConfig.status) {
        	AppLogger.Logger2.warning("nl1", "Failed to download remote config file: Method=" + "POST");
        	this.notifyFailure(7);
        	return;
        }
        
        final ModifiableActionLog modifiableActionLog = (ModifiableActionLog)remoteConfig.config;
        if (modifiableActionLog == null) {
        	AppLogger.Logger2.warning("nl1", "Remote config is invalid.");
        	this.notifyFailure(7);
        	return;
        }
        
        // The request goes ahead only when invalidated is true; otherwise the task reports 6 and
        // sends nothing.
        if (!modifiableActionLog.invalidated) {
        	AppLogger.Logger2.info("nl1", "Request restricted by remote config file.");
        	this.notifyFailure(6);
        	return;
        }
        
        // logType is read as seconds, so 30 gives 30000 ms for the connect, read and write
        // timeouts.
        final long timeout = modifiableActionLog.logType * 1000L;
        final ApiKeyAuthenticator listener = this.listener;
        final long currentTimeout;
        synchronized (listener) {
            currentTimeout = listener.client.timeoutMillis;
        }
        
        // The client is rebuilt only when the wanted timeout differs, so repeated runs with the
        // same value reuse the existing client.
        if (timeout != currentTimeout) {
        	final ApiKeyAuthenticator authenticator = this.listener;
        	synchronized (authenticator) {
                final ClientBuilder builder = authenticator.client.newBuilder();
                final TimeUnit millis = TimeUnit.MILLISECONDS;
                builder.connectTimeout = ErrorFactory.toDuration(timeout, millis);
                builder.readTimeout = ErrorFactory.toDuration(timeout, millis);
                builder.writeTimeout = ErrorFactory.toDuration(timeout, millis);
                authenticator.client = new CacheInterceptor(builder);
            }
        }
        
        synchronized (this) {
            // Case 0 builds a POST with the request body, case 1 a GET without a body, and any
            // other value a PATCH with the body.
            final int requestMethod = StringUtils2.mapState(1);
            final ApiKeyAuthenticator authenticator = this.listener;
            switch (requestMethod) {
                case 0: {
                    final String url = this.buildConfigUrl(modifiableActionLog);
                    final String body = (String)this.request.body;
                    final HashMap headers = (HashMap)this.request.headers;
                    final AsyncCall newCall;
                    synchronized (authenticator) {
                        ApiKeyAuthenticator.checkRequest(url, body);
                        final HttpBody requestBody = BodyFactory.create(ApiKeyAuthenticator.MEDIA_TYPE, body);
                        final RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.url(url);
                        requestBuilder.method("POST", requestBody);
                        newCall = authenticator.newCall(headers, requestBuilder);
                    }
                    this.call = newCall;
                    break;
                }
                case 1: {
                    this.call = authenticator.newGetCall(this.buildConfigUrl(modifiableActionLog), (HashMap)this.request.headers);
                    break;
                }
                default: {
                    final String url = this.buildConfigUrl(modifiableActionLog);
                    final String body = (String)this.request.body;
                    final HashMap headers = (HashMap)this.request.headers;
                    final AsyncCall newCall;
                    synchronized (authenticator) {
                        ApiKeyAuthenticator.checkRequest(url, body);
                        final HttpBody requestBody = BodyFactory.create(ApiKeyAuthenticator.MEDIA_TYPE, body);
                        final RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.url(url);
                        requestBuilder.method("PATCH", requestBody);
                        newCall = authenticator.newCall(headers, requestBuilder);
                    }
                    this.call = newCall;
                    break;
                }
            }
        }
        
        final HttpResponse response;
        try {
            try {
                response = this.call.execute();
            }
            catch (IOException ex) {
                // An IOException reports 2 when the call was cancelled and 7 otherwise, as on a
                // timeout.
                if (this.call.state.cancelled) {
                    AppLogger.Logger2.info("nl1", "IOException occurred. HttpClient has cancel when call executing: Method=" + "POST" + ", message=" + ex.getLocalizedMessage());
                    this.notifyFailure(2);
                }
                else {
                    AppLogger.Logger2.warning("nl1", "IOException occurred. HttpClient has timed out when call executing: Method=" + "POST" + ", message=" + ex.getLocalizedMessage());
                    this.notifyFailure(7);
                }
                return;
            }
            // A cancelled call that still returned 200 counts as success; a cancelled call with
            // any other status reports 2 and closes the response.
            if (this.call.state.cancelled && 200 != response.statusCode) {
                AppLogger.Logger2.info("nl1", "HttpClient has cancel when call executing: Method=" + "POST");
                this.notifyFailure(2);
                response.close();
                return;
            }
        }
        finally {
            // Runs on every exit from the block, returns included, so call never keeps pointing at
            // a finished request.
            synchronized (this) {
                this.call = null;
            }
        }
        
        final SliderBinding slider = this.request;
        final AppLogger logger = AppLogger.Logger2;
        logger.debug("nl1", "sendHttpRequestCallback: " + AgreementCallback.class.getSimpleName());
        final int statusCode = response.statusCode;
        logger.debug("d22", "statusCode: " + statusCode);
        // 200 maps to 1, and 401 or 403 map to 5; 404 and any other status leave 7, because the
        // 404 test compares two different literals.
        switch (statusCode) {
            case 200:
                resultCode = 1;
                break;
            case 401:
            case 403:
                resultCode = 5;
                break;
            case 404:
                if ("GET".equals("POST") || "PATCH".equals("POST")) {
                    resultCode = 3;
                }
                break;
            default:
                break;
        }
        if (1 != resultCode) {
            logger.warning("nl1", "Error occurred in HTTP request: Method=" + "POST" + ",code=" + response.statusCode + ", message=" + response.statusMessage);
        }
        ((AgreementCallback)slider.callback).onResult(resultCode);
        ((List)this.pendingList.target).remove(this);
        // The response is closed only after the callback has run and the task has left the pending
        // list.
        response.close();
	}
}
