/*
 * Stand-in for the account server's terms endpoints, which cannot be had: an HTTP server on a free
 * port of this machine (the start host and MainActivityGatesTest run it and point AppConfig's
 * sonyAccount/authBaseUrl at it). It answers the two status requests the first-run screens make,
 * in the fields their parses read (TermsUrlJob.fetchStatus, NoOpDeviceCallbacks.parseUpdateInfo),
 * and serves the pages they point at: the terms of use page, whose agree button calls the app's
 * "TermsOfUse" script interface, its view-only copy, and the privacy policy page. Each country is
 * its own region group; the current terms and policy are version 1; the policy needs agreeing
 * again when the last agreed version is older or was agreed for another country.
 */
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TermsServerStandIn {
    public static final int TERMS_VERSION = 1;
    public static final int PRIVACY_POLICY_VERSION = 1;
    private static final String API = "/api/v1/terms/apps/monitor_pro/";

    private final HttpServer server;
    public final String baseUrl;

    public TermsServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        server.createContext("/", this::answer);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String type = "application/json";
        String body;
        try {
            if (path.equals(API + "terms_of_use")) {
                String region = query.get("region");
                body = status(TERMS_VERSION, region, baseUrl + "/pages/terms_of_use?region=" + region, false)
                        .put("view_only_url", baseUrl + "/pages/terms_of_use?view_only=true&region=" + region).toString();
            } else if (path.equals(API + "privacy_policy")) {
                String country = query.get("country");
                String last = query.get("last_version");
                boolean again = last != null && (Integer.parseInt(last) < PRIVACY_POLICY_VERSION
                        || !country.equals(query.getOrDefault("last_agree_country", country)));
                body = status(PRIVACY_POLICY_VERSION, country, baseUrl + "/pages/privacy_policy?country=" + country
                        + "&lang=" + query.get("lang"), again).toString();
            } else if (path.equals("/pages/terms_of_use")) {
                type = "text/html; charset=utf-8";
                body = "<html><body><h1>Terms of use</h1><p>Region " + query.get("region") + ", version "
                        + TERMS_VERSION + ".</p>" + ("true".equals(query.get("view_only")) ? ""
                        : "<button onclick=\"TermsOfUse.agree()\">Agree</button>") + "</body></html>";
            } else if (path.equals("/pages/privacy_policy")) {
                type = "text/html; charset=utf-8";
                body = "<html><body><h1>Privacy policy</h1><p>Country " + query.get("country") + ", version "
                        + PRIVACY_POLICY_VERSION + ".</p></body></html>";
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (JSONException | RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject status(int version, String region, String url, boolean updateNeeded) throws JSONException {
        if (region == null || region.isEmpty()) {
            throw new IllegalArgumentException("no region");
        }
        return new JSONObject().put("url", url).put("region_group", region).put("version", version)
                .put("server_date", Instant.now().toString()).put("is_update_needed", updateNeeded);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
