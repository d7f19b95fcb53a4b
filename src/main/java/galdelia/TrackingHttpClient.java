/*
 * Sends tracking data over HttpURLConnection, either as a form POST that reports success and
 * whether a retry makes sense, or as a GET that returns the response body. Both paths first refuse
 * any params map holding the opt-out key, then open a connection with the same timeouts and
 * headers, form-encode the params, and disconnect in finally.
 */
package galdelia;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import collectors.ConsentManager;

/**
 * The tracking client's HTTP calls: params go form-encoded in a POST body or in a GET query.
 * Params that carry the opt-out mark are not sent.
 */
public class TrackingHttpClient {
    /**
     * Applied to both the connect and the read timeout, so each may wait 10 seconds before the
     * IOException path is taken.
     */
    private static final int TIMEOUT_MS = 10000;

    public boolean post(String url, Map<String, String> params, Map<String, String> headers) {
        // Drops the retry flag, so a caller of post sees an opt-out and a failed send alike as
        // false.
        return send(url, params, headers).first;
    }

    /**
     * first: the server took it (2xx); second: worth sending again (no answer, 429 or 5xx).
     */
    public Pair<Boolean, Boolean> send(String url, Map<String, String> params, Map<String, String> headers) {
        // Only the key's presence counts, even with a null value; (false, false) tells the caller
        // neither success nor retry.
        if (params.containsKey(ConsentManager.OPT_OUT)) {
            return new Pair<>(false, false);
        }
        HttpURLConnection connection = null;
        try {
            connection = open(url, headers);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(encode(params).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Examples: 204 gives (true, false), 404 gives (false, false), and both 429 and 503
            // give (false, true).
            return new Pair<>(code / 100 == 2, code == 429 || code >= 500);
        } catch (IOException e) {
            // Timeouts, refused connections and write errors all land here and count as worth
            // sending again.
            return new Pair<>(false, true);
        } finally {
            // Releases the connection after a success and after an IOException alike; it is null
            // only when open threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The answer's body, or null when there is none.
     */
    public String fetch(String url, Map<String, String> params) {
        if (params.containsKey(ConsentManager.OPT_OUT)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            // The query is joined with '?', so the url must not carry a query of its own; no extra
            // headers are sent on this path.
            connection = open(url + "?" + encode(params), Collections.<String, String>emptyMap());
            // A non-2xx answer returns null before any of the body is read.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The whole body is decoded as UTF-8, whatever charset the server declares.
            return body.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Only configures the connection; it is made later by getOutputStream or getResponseCode.
     */
    private static HttpURLConnection open(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }

    // Params without a value are left out.
    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() == null) {
                continue;
            }
            // Puts '&' only between pairs, so {a="1 2", b=null, c="x"} encodes as a=1+2&c=x, in
            // the map's own iteration order.
            if (out.length() > 0) {
                out.append('&');
            }
            out.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return out.toString();
    }
}
