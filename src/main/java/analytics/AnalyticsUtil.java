package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Counts user actions by event name; here the events go to the log.
 */
public class AnalyticsUtil {

    /**
     * context is not read; only the event name goes to the log at info level.
     */
    public static void onEvent(Context context, String event) {
        Log.i("AnalyticsUtil", event);
    }
}
