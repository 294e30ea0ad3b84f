package sonicsdk;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Stands in for the Sonic SDK's connection (not served under this package): loads a page ahead of
 * its web view, asking for it with the runtime's user agent and cookies and keeping the cookies
 * that the answer sets; the web view then takes the page from it.
 */
public class SonicConnection {

    public final String url;
    private final SonicRuntime runtime;
    private final CountDownLatch done = new CountDownLatch(1);
    private Object response;

    public SonicConnection(SonicRuntime runtime, String url) {
        this.runtime = runtime;
        this.url = url;
    }

    /** Loads the page; a failure is told to the runtime (code -1 when no answer came). */
    public void connect() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("User-Agent", runtime.getUserAgent());
            String cookie = runtime.getCookie(url);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                runtime.notifyError(this, url, code);
                return;
            }
            runtime.setCookie(url, connection.getHeaderFields().get("Set-Cookie"));
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            String type = connection.getContentType() == null ? "text/html" : connection.getContentType();
            String charset = type.contains("charset=") ? type.substring(type.indexOf("charset=") + 8).trim() : "utf-8";
            try (InputStream in = connection.getInputStream()) {
                response = runtime.createWebResourceResponse(type.split(";")[0].trim(), charset,
                        new ByteArrayInputStream(in.readAllBytes()), headers);
            }
        } catch (IOException e) {
            runtime.log("SonicConnection", Log.ERROR, url + ": " + e);
            runtime.notifyError(this, url, -1);
        } finally {
            done.countDown();
        }
    }

    /** The page, once connect has ended: null when it could not be had. */
    public Object response() throws InterruptedException {
        done.await();
        return response;
    }
}
