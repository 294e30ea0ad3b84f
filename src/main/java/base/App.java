package base;

import android.app.Application;
import android.content.Context;

import app.db.RealmManager;
import manager.ActivityStackManager;
import net.ApiClient;

/**
 * The application: keeps the app context for the code that has no context of its own.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the managers start, so anything they call through App.getContext()
        // already gets a context.
        instance = this;
        RealmManager.init(this);
        registerActivityLifecycleCallbacks(ActivityStackManager.create());
        ApiClient.init();
    }

    /**
     * This returns null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }
}
