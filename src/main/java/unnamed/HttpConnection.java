/*
 * Wraps one HttpURLConnection that the constructor prepares without connecting: it picks the
 * network, sets TLS, the timeouts, the method and any auth headers. Later calls such as
 * getResponseCode, getHeaderField or getInputStream send the request through the normal
 * URLConnection behavior, and disconnect releases it. Checked IOExceptions from the constructor
 * and the stream getters are rethrown through sneakyThrow. They therefore still arrive as
 * IOException even though the signatures do not declare it. httpGet puts these steps together into
 * a one-shot GET that returns the body as text.
 */
package unnamed;

import android.content.Context;
import android.net.Network;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

/**
 * HTTP通信の基本機能を提供する。
 */
public final class HttpConnection {
  public final HttpURLConnection connection;

  public final String url;

  public static final Logger2 LOG = LoggerFactory.getLogger(HttpConnection.class.getName());

  public HttpConnection(String urlString, String method) {
    // Uses no credentials and 10-second connect and read timeouts.
    this(urlString, null, null, method, 10000, 10000);
  }

  public HttpConnection(String urlString, String user, String password, String method, int connectTimeout, int readTimeout) {
    try {
      Map params;
      HttpURLConnection conn;
      // Auth headers are built only when a user or a password is given. Otherwise the request
      // carries no extra headers.
      if (user != null || password != null) {
        HttpRequestParams requestParams = new HttpRequestParams(urlString, method, user, password);
        params = requestParams.getAuthorizationHeaders(connectTimeout, readTimeout);
      } else {
        params = new HashMap();
      }
      this.url = urlString;

      NetworkInterfaceType networkInterfaceType = (NetworkInterfaceType)
             PreferenceStore.instance
                .get(PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE);
      // For the Wi-Fi network settings, the connection opens on the network that NetworkBinder
      // finds, so the request goes over that network. If the app context or that network is
      // missing, the connection falls back to the default route.
      if (networkInterfaceType == NetworkInterfaceType.WIFI ||
          networkInterfaceType == NetworkInterfaceType.WIFI_BLUETOOTH) {
        Context context = AppInitializer.appContext;
        HttpURLConnection conn2 = null;
        if(context != null) {
          Network network = NetworkBinder.findTargetNetwork(context);
          if(network != null) {
            URL url = new URL(urlString);
            conn2 = (HttpURLConnection) network.openConnection(url);
          }
        }
        if(conn2 == null) {
          URL url = new URL(urlString);
          conn = (HttpURLConnection) url.openConnection();
        } else {
          conn = conn2;
        }
      } else {
        URL url = new URL(urlString);
        conn = (HttpURLConnection) url.openConnection();
      }

      // HTTPS connections get a TlsSocketFactory. If creating or installing it fails, a warning is
      // logged and the connection keeps its default socket factory.
      if (conn instanceof HttpsURLConnection) {
        try {
          HttpsURLConnection conn4 = (HttpsURLConnection) conn;
          TlsSocketFactory sslSocketFactory = new TlsSocketFactory();
          conn4.setSSLSocketFactory(sslSocketFactory);
        } catch (Exception exception) {
          LOG.warn(exception.getMessage());
        }
      }
      // A timeout of zero or less leaves that setting at the connection's default. The
      // three-argument constructor passes 0 and 0 for this reason.
      if (connectTimeout > 0)
        conn.setConnectTimeout(connectTimeout);
      if (readTimeout > 0)
        conn.setReadTimeout(readTimeout);
      // setRequestMethod throws ProtocolException, which is an IOException, for an unknown method.
      // The catch below then rethrows it.
      conn.setRequestMethod(method);
      Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<String, String> entry = iterator.next();
        conn.addRequestProperty(entry.getKey(), entry.getValue());
      }

      this.connection = conn;
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public HttpConnection(String urlString, String user, String password) {
    this(urlString, user, password, "GET", 0, 0);
  }

  public final void disconnect() {
    this.connection.disconnect();
  }

  /**
   * Returns 0 and logs the URL when the Content-Length header is missing or is not a number. A
   * real zero length also gives 0, so 0 alone does not show which case occurred.
   */
  public final long getContentLength() {
    try {
      return Long.parseLong(this.connection.getHeaderField("Content-Length"));
    } catch (Exception exception) {
      StringBuilder sb = new StringBuilder();
      String compra = this.url;
      Checks.logError(StringUtils2.concat(sb, compra, " getContentLengthError"));
      return 0L;
    }
  }

  public final InputStream getInputStream() {
    try {
      IOException exp = null;
      InputStream inputStream1 = null;
      try {
        InputStream inputStream = this.connection.getInputStream();
        inputStream1 = inputStream;
      } catch (IOException iOException) {
        exp = iOException;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HTTP ResponseCode:");
        stringBuilder.append(this.connection.getResponseCode());
        String builder = stringBuilder.toString();
        LOG.error(builder);
      }

      if(exp == null) {
        return inputStream1;
      } else {
        throw exp;
      }
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public final int getResponseCode() throws IOException {
    int ResponseCode = this.connection.getResponseCode();
    return ResponseCode;
  }

  /**
   * Handles failure the same way as getInputStream, but wraps a successful stream in a
   * ResponseStream.
   */
  public final ResponseStream getResponseStream() {
    try {
      ResponseStream responseStream;
      IOException exp = null;
      InputStream inputStream1 = null;
      try {
        InputStream inputStream = this.connection.getInputStream();
        inputStream1 = inputStream;
      } catch (IOException iOException) {
        exp = iOException;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HTTP ResponseCode:");
        stringBuilder.append(this.connection.getResponseCode());
        String builder = stringBuilder.toString();
        LOG.error(builder);
      }

      if(exp == null) {
        ResponseStream stream1 = new ResponseStream(inputStream1);
        responseStream = stream1;
      } else {
        throw exp;
      }
      return responseStream;
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable is thrown as it is. The RuntimeException return
    // type only lets callers write throw sneakyThrow(e) to end a branch; nothing is ever returned.
    throw (T) thrown;
  }

  /**
   * Opens a new connection for each call and returns the whole body only for status 200. Any other
   * status, a timeout or a malformed URL reaches the caller as an IOException.
   */
  public static String httpGet(String url) throws IOException {
    InputStream inputStream;
    HttpConnection httpConnection = null;
    try {
      httpConnection = new HttpConnection(url, "GET");
      int responseCode = httpConnection.connection.getResponseCode();
      // The body stream is opened only for status 200. Any other code leaves inputStream null and
      // leads to the throw below.
      inputStream = responseCode == 200 ? httpConnection.getInputStream() : null;
      if (inputStream == null) {
        Log.w("r32", "httpGet: Response Code Error: " + responseCode + ": " + url);
        throw new IOException("Response Error:" + responseCode);
      }
    } catch (SocketTimeoutException e) {
      Log.w("r32", "httpGet: Timeout: " + url);
      if (httpConnection != null) {
        httpConnection.disconnect();
      }
      throw new IOException();
    } catch (MalformedURLException e) {
      Log.w("r32", "httpGet: MalformedUrlException: " + url);
      throw new IOException();
    } catch (IOException e) {
      Log.w("r32", "httpGet: " + e.getMessage());
      if (httpConnection != null) {
        try {
          httpConnection.disconnect();
        } catch (Exception e1) {
          Log.e("r32", e1.getMessage());
        }
      }
      throw e;
    }
    BufferedReader reader = null;
    try {
      StringBuilder builder = new StringBuilder();
      reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
      // Reads one char at a time until the end of the stream. The body is always decoded as UTF-8,
      // whatever charset the server states.
      while (true) {
        int read = reader.read();
        if (read != -1) {
          builder.append((char) read);
        } else {
          return builder.toString();
        }
      }
    } catch (IOException e) {
      Log.w("r32", "httpGet: read error: " + e.getMessage());
      throw e;
    } finally {
      // The reader and the raw stream are each closed in their own try. A failure while closing
      // one still lets the other close, and it does not replace the returned text or the read
      // error.
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          Log.w("r32", "IOException while closing BufferedReader");
        }
      }
      try {
        inputStream.close();
      } catch (IOException e) {
        Log.w("r32", "IOException while closing InputStream");
      }
    }
  }
}
