/*
 * Sends one HTTP request carrying JSON through a fresh HttpFetcher on each attempt and reduces the
 * outcome to an integer result code, retrying some outcomes for up to three attempts in all.
 * sendRequest builds the URL, opens the fetcher, writes the body and maps the response status. It
 * leaves the last fetcher in connection, so getResponseBody and getJsonBody must be called after
 * it to read that attempt's response. Interruption of the calling thread is checked between steps
 * and surfaces as InterruptedException.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestSender {

    public static final Logger2 LOG = LoggerFactory.getLogger(RequestSender.class.getName());
    public HttpFetcher connection;
    public String accessToken;
    public String userAgent;
    public boolean enableCompression;
    public boolean verifySsl;

    /**
     * Example: GET with url "/items" and query "a=1" passes url, "?" and "a=1" to
     * StringUtils2.concat. POST, PUT or an empty query return url unchanged, as does an empty
     * method after it is logged.
     */
    public static String buildRequestUrl(String method, String url, String query) {
        if (TextUtils.isEmpty(method)) {
            LOG.error("method == empty");
            return url;
        }
        if (!TextUtils.isEmpty(query)) {
            if (method.equalsIgnoreCase("GET") ||
                    method.equalsIgnoreCase("HEAD") ||
                    method.equalsIgnoreCase("DELETE"))
            {
                return StringUtils2.concat(url, "?", query);
            }
        }
        return url;
    }

    /**
     * Only POST and PUT, in any letter case, carry a body, and there jsonData goes into the body
     * instead of the URL.
     */
    public static boolean hasRequestBody(String method) {
        if (TextUtils.isEmpty(method)) {
            LOG.error("method == empty");
            return false;
        }
        return method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT");
    }

    /**
     * Encodes the data as UTF-8 and flushes the stream but leaves it open.
     */
    public static void writeBody(OutputStream out, String jsonData) throws IOException {
        out.write(jsonData.getBytes("UTF-8"));
        out.flush();
    }

    public final JSONObject getJsonBody() throws JSONException {
        return new JSONObject(getResponseBody());
    }

    /**
     * Returns null before any request has set connection, and an empty string when the fetcher
     * yields no bytes or UTF-8 decoding fails.
     */
    public final String getResponseBody() {
        if (connection == null) {
            LOG.error("mConnection == null");
            return null;
        }
        try {
            byte[] responseBytes = connection.readBytes();
            return responseBytes != null ? new String(responseBytes, "UTF-8") : "";
        } catch (UnsupportedEncodingException e) {
            HttpFetcher.LOG.error(e.toString());
            return "";
        }
    }

    public final int sendRequest(String method, String url, String jsonData, String imagePath) throws InterruptedException {
        Logger2 log = RequestSender.LOG;
        log.debug("sendRequest URL[{}]", url);

        int result;
        int retry = 0;
        // Each pass resets result to 1, which remains the outcome for statuses outside 2xx, 4xx
        // and 5xx and for unexpected exceptions.
        do {
            result = 1;
            int responseCode = 0;

            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            // The delay grows with each attempt: 0, 1000 and 2000 ms before the first, second and
            // third.
            Thread.sleep(retry * 1000);

            HttpFetcher httpFetcher;
            OutputStream out;
            String buildUrl = null;
            try {
                buildUrl = RequestSender.buildRequestUrl(method, url, jsonData);
                if (TextUtils.isEmpty(buildUrl)) {
                    throw new ErrorCodeException(4);
                }
                httpFetcher = new HttpFetcher();
                httpFetcher.authToken = "Bearer " + this.accessToken;
                httpFetcher.userAgent = this.userAgent;
                this.connection = httpFetcher;

                try {
                    boolean requestBody = hasRequestBody(method);
                    out = this.connection.open(buildUrl, method, requestBody, this.enableCompression, this.verifySsl, imagePath);
                    if (out != null) {
                        RequestSender.writeBody(out, jsonData);
                    }
                } catch (MalformedURLException e) {
                    log.error(e.toString());
                    throw new ErrorCodeException(4);
                } catch (IOException | IllegalStateException e) {
                    log.error(e.toString());
                    throw new ErrorCodeException(3);
                }

                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }

                try {
                    responseCode = this.connection.connection.getResponseCode();
                } catch (SocketTimeoutException e) {
                    log.error(e.toString());
                    throw new ErrorCodeException(3);
                } catch (IOException e) {
                    String message = e.getMessage();
                    log.error("IOException: " + message);
                    if (message != null && message.contains("authentication challenge")) {
                        throw new ErrorCodeException(9);
                    }
                    throw new ErrorCodeException(3);
                }

                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }

                // Status mapping: 2xx gives 2; 400 gives 6, 401 gives 9, 404 gives 8 and any other
                // 4xx gives 5; 5xx gives 10. Earlier failures give 4 for a bad or empty URL, 9 for
                // an authentication challenge, and 3 for other I/O errors or timeouts.
                if (responseCode >= 200 && responseCode <= 299) {
                    result = 2;
                } else {
                    if (responseCode < 400 || responseCode > 499) {
                        if (responseCode < 500 || responseCode > 599) {
                            result = 1;
                        } else {
                            throw new ErrorCodeException(10);
                        }
                    }
                    else {
                        if (responseCode == 400) {
                            throw new ErrorCodeException(6);
                        } else if (responseCode == 401) {
                            throw new ErrorCodeException(9);
                        } else if (responseCode != 404) {
                            throw new ErrorCodeException(5);
                        } else {
                            throw new ErrorCodeException(8);
                        }
                    }
                }
            } catch (ErrorCodeException e) {
                // The log line shows responseCode 0 when the failure came before any response.
                int code = e.code;
                StringBuilder sb = new StringBuilder("[Exception] ");
                result = code;
                sb.append(CodeTables.errorCodeName(result)).append(" ").append(responseCode).append(" ")
                        .append(TextUtils.isEmpty(buildUrl) ? "(empty)" : buildUrl.toString());
                log.error(sb.toString());
            } catch (InterruptedException e) {
                // Interruption is logged and rethrown rather than retried; this handler comes
                // before the general Exception handler, so that handler cannot swallow it.
                log.error("InterruptedException: " + buildUrl);
                throw e;
            } catch (Exception e) {
                log.error(e.toString());
            }

            // only results of the retryable categories go round again
            int category = StringUtils2.ordinalOf(result);
            // Any other category returns at once; after the third retryable attempt the loop ends
            // and returns the last result.
            if (category != 2) {
                if (category != 9) {
                    return result;
                }
            }

            StringBuilder sb2 = new StringBuilder("[RETRY:");
            int i = retry + 1;
            sb2.append(i).append("] ").append(CodeTables.errorCodeName(result)).append(" : ")
                    .append(method).append(" : ").append(url).append(":")
                    .append(jsonData);
            log.error(sb2.toString());

            retry = i;
        } while (retry < 3);

        return result;
    }
}
