package manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first, as the application's lifecycle callbacks report them.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * create() replaces this instance. A reference kept from before create() still sees the old
     * list.
     */
    private static ActivityStackManager instance = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();
    /**
     * Counts started minus stopped activities. It stays above zero while any activity is visible.
     */
    private int startedCount;

    public static ActivityStackManager getInstance() {
        return instance;
    }

    /** Starts an empty stack for a newly created application, which registers it. */
    public static ActivityStackManager create() {
        instance = new ActivityStackManager();
        return instance;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The newest open activity of this class, or null. */
    public Activity getActivity(Class<? extends Activity> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // The class must match exactly, so an activity of a subclass is not found.
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }

    public void finishAllActivities() {
        // Finishing walks over a copy, so changes to the list during finish() cannot break the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Finishes every activity above the newest one of this class; nothing when none is open. */
    public void backTo(Class<? extends Activity> cls) {
        Activity target = getActivity(cls);
        if (target == null) {
            return;
        }
        // The target was found in the list, so the loop stops at it. A finished activity stays
        // listed until onActivityDestroyed.
        for (int i = activities.size() - 1; activities.get(i) != target; i--) {
            activities.get(i).finish();
        }
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activities are added in creation order, so the last entry is the newest, or top, one.
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
