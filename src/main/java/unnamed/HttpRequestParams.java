/*
 * Probes a URL once and, if the server answers 401, builds an Authorization header for Basic or
 * Digest authentication from the stored username and password. getAuthorizationHeaders opens the
 * connection on the network found by NetworkBinder when the stored search-network preference is a
 * Wi-Fi type, otherwise by the default route, installs a TlsSocketFactory for HTTPS and reads the
 * response code. For Digest it parses the challenge, advances the shared nonce counter and calls
 * computeDigest for the response hash. The map comes back empty when no header is built, and an
 * opened connection is disconnected in the finally block.
 */
package unnamed;

import android.content.Context;
import android.net.Network;
import android.util.Base64;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

public final class HttpRequestParams {
    public static final Logger3 LOG = LoggerFactory.getLogger(HttpRequestParams.class.getName());
    /**
     * Shared across all instances; each Digest header built uses the current value as nc and then
     * advances it, starting from 1.
     */
    public static int nonceCount = 1;
    public final String url;
    public final String username;
    public final String password;
    public final String method;

    public HttpRequestParams(String url, String method, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
        this.method = method;
    }

    public final HashMap<String, String> getAuthorizationHeaders(int connectTimeout, int readTimeout) {
        HttpURLConnection conn = null;
        try {
            // URL 처리
            URL url = new URL(this.url);

            // 네트워크 처리
            NetworkInterfaceType network = (NetworkInterfaceType) PreferenceStore.instance.get(PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE);
            // Only the two Wi-Fi settings try a bound network; with no context or no matching
            // network, conn stays null and the default openConnection below is used.
            if ((network == NetworkInterfaceType.WIFI) || (network == NetworkInterfaceType.WIFI_BLUETOOTH)) {
                Context context = AppInitializer.appContext;
                Network targetNetwork = (context != null) ? NetworkBinder.findTargetNetwork(context) : null;
                conn = (targetNetwork != null) ? (HttpURLConnection) targetNetwork.openConnection(url) : null;
            }
            if (conn == null) {
                conn = (HttpURLConnection) url.openConnection();
            }

            // The query is kept because Digest hashes the request URI: for /a/b?x=1 the uri is
            // "/a/b?x=1", not "/a/b".
            String path = url.getPath();
            String query = url.getQuery();
            if (query != null && !query.isEmpty()) {
                path = StringUtils2.concat(path, "?", query);
            }

            // SSL 처리
            if (conn instanceof HttpsURLConnection) {
                try {
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) conn;
                    TlsSocketFactory factory = new TlsSocketFactory();
                    httpsConnection.setSSLSocketFactory(factory);
                } catch (Exception e) {
                    // A failure here is only logged, and the connection proceeds with its default
                    // socket factory.
                    LOG.warn(e.getMessage());
                }
            }

            // 연결 타임아웃 처리
            if (connectTimeout > 0) {
                // Zero or negative values leave the connection's own defaults in place, for this
                // timeout and the read timeout below.
                conn.setConnectTimeout(connectTimeout);
            }

            // 읽기 타임아웃 처리
            if (readTimeout > 0) {
                conn.setReadTimeout(readTimeout);
            }

            // 응답 코드 가져오기
            int responseCode = 0;
            try {
                // If the request fails, responseCode stays 0, so no auth branch runs and the
                // method returns an empty map.
                responseCode = conn.getResponseCode();
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
            }

            // 인증 처리
            HashMap<String, String> headers = new HashMap<>();
            if (responseCode == 401) {
                String wwwAuthenticate = conn.getHeaderField("WWW-Authenticate");
                if (wwwAuthenticate.matches("^\\s*Basic.*")) {
                    // Basic sends username:password as UTF-8, Base64-encoded on one line with no
                    // wrapping.
                    headers.put("Authorization", "Basic " + Base64.encodeToString((this.username + ":" + this.password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                } else if (wwwAuthenticate.matches("^\\s*Digest.*")) {
                    try {
                        String realm = "";
                        String nonce = "";
                        String algorithm = "MD5";
                        String qop = "";
                        // Each comma piece is tested in the order realm, nonce, algorithm, qop,
                        // and the first match wins; e.g. Digest realm="cam", nonce="abc",
                        // qop="auth" gives realm cam, nonce abc, qop auth, and algorithm keeps its
                        // MD5 default.
                        for (String param : wwwAuthenticate.split(",")) {
                            if (param.matches("^.*realm=.*")) {
                                realm = param.replaceFirst("^.*realm=\"", "").replaceAll("\"", "");
                                continue;
                            }
                            if (param.matches("^.*nonce=.*")) {
                                nonce = param.replaceFirst("^.*nonce=\"", "").replaceAll("\"", "");
                                continue;
                            }
                            if (param.matches("^.*algorithm=.*")) {
                                algorithm = param.replaceFirst("^.*algorithm=", "").replaceAll("\"", "");
                                continue;
                            }
                            if (!param.matches("^.*qop=.*")) continue;
                            qop = param.replaceFirst("^.*qop=\"", "").replaceAll("\"", "");
                        }
                        // The value is assembled in the order username, realm, uri, algorithm,
                        // qop, nc, cnonce, response, and uri is the same path string that
                        // computeDigest hashes.
                        String response = " Digest username=\"" + this.username + "\",";
                        String str = (response = response + " realm=\"" + realm + "\",") + " nonce=\"" + nonce + "\",";
                        String str2 = (str += " uri=\"" + path + "\",") + " algorithm=" + algorithm + ",";
                        String str3 = (str2 += " qop=" + qop + ",");
                        String nc = Integer.toHexString(nonceCount);
                        // nc is the counter in hex left-padded to eight digits: nonceCount 26
                        // gives "1a", then "0000001a".
                        while (nc.length() < 8) {
                            LOG.debug("nc -> " + nc);
                            nc = "0" + nc;
                        }
                        String response3 = (str3 += " nc=" + nc + ",");
                        // Wraps back to 1 instead of overflowing past Integer.MAX_VALUE.
                        nonceCount = (nonceCount < Integer.MAX_VALUE) ? nonceCount + 1 : 1;

                        // random cnonce 생성
                        byte[] ALPHABET = ByteStrings.ALPHABET;
                        // Seeded with the current time in milliseconds; the 16 cnonce bytes are
                        // drawn at random from ByteStrings.ALPHABET.
                        Random random = new Random(System.currentTimeMillis());
                        byte[] cnonceBytes = new byte[16];
                        for (int i = 0; i < 16; i++) {
                            cnonceBytes[i] = ALPHABET[random.nextInt(ALPHABET.length)];
                        }
                        // UTF-8로 디코딩
                        String cnonce = new String(cnonceBytes, StandardCharsets.UTF_8);
                        response3 = response3 + " cnonce=\"" + cnonce + "\",";
                        String response4 = response3 + " response=\"" + this.computeDigest(algorithm, realm, path, nonce, nc, cnonce, qop) + "\",";
                        headers.put("Authorization", response4);
                    } catch (Exception e) {
                        // Any failure while building the Digest header drops partial entries, so
                        // the caller gets an empty map.
                        headers.clear();
                        LOG.debug("Digest Auth Error:" + wwwAuthenticate);
                        LOG.error(e.getMessage(), e);
                    }
                } else {
                    LOG.info("Authorization type is unexpected.");
                }
            }
            return headers;
        } catch (Exception e) {
            // URL, I/O and other exceptions leave unchecked and unwrapped, and the finally block
            // still disconnects.
            throw sneakyThrow(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Returns hex(H(hex(H(username:realm:password)):nonce:nc:cnonce:qop:hex(H(method:uri)))), with
     * H the MessageDigest named by algorithm; each digest() call resets it, so one instance serves
     * all three hashes. An unknown algorithm name is logged and yields an empty string.
     */
    public final String computeDigest(String algorithm, String realm, String uri, String nonce, String nc, String cnonce, String qop) {
        String value = "";
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            String a1 = this.username + ":" + realm + ":" + this.password;
            String a2 = this.method + ":" + uri;
            value += ByteStrings.toHex(digest.digest(a1.getBytes(StandardCharsets.UTF_8)));
            value += ":" + nonce;
            value += ":" + nc;
            value += ":" + cnonce;
            value += ":" + qop;
            value += ":" + ByteStrings.toHex(digest.digest(a2.getBytes(StandardCharsets.UTF_8)));
            value = ByteStrings.toHex(digest.digest(value.getBytes(StandardCharsets.UTF_8)));

        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }
        return value;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Executors.newSingleThreadExecutor();
    }
}
