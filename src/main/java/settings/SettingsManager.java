package settings;

import android.provider.Settings;

import base.App;

/**
 * The app's running settings: whether new messages may show in a floating window.
 */
public class SettingsManager {

    /**
     * One instance for the whole process, made when the class loads.
     */
    private static final SettingsManager INSTANCE = new SettingsManager();

    private boolean msgFloatEnabled;

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** A floating window needs the permission to draw over other apps. */
    public boolean isFloatSupported() {
        return Settings.canDrawOverlays(App.getContext());
    }

    /**
     * Held in memory only; it starts false in each new process.
     */
    public void setMsgFloatEnabled(boolean enabled) {
        msgFloatEnabled = enabled;
    }
}
