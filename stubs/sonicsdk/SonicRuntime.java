package sonicsdk;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Sonic SDK's runtime (not served under this package): what the SDK asks of the
 * app it runs in (app.sonic.AndroidSonicRuntime answers it).
 */
public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream stream, Map<String, String> rspHeaders);

    public abstract void log(String tag, int level, String message);

    public abstract boolean isSupportedUrl(String url);

    public abstract String getUserAgent();

    /** Where the SDK keeps its files: a folder in the app's cache. */
    public File getCacheDir() {
        return new File(context.getCacheDir(), "sonic");
    }

    public abstract String getCookie(String url);

    public abstract String getStoredValue(String key);

    public abstract boolean setCookie(String url, List<String> cookies);

    public abstract String getCurrentAccount();

    public abstract void postTask(Runnable runnable, long interval);

    public abstract void showToast(CharSequence msg, int length);

    public abstract void notifyError(SonicConnection connection, String url, int responseCode);

    public abstract boolean isEnabled();
}
