package appconfig;

import com.dalretec.modellib.data.model.IconInfo;

import app.db.UserCacheManager;
import app.live.UserProfile;

/**
 * The label icons (wealth, charm and VIP levels) of the app config, found by key.
 */
public class LabelConfig {

    private static final LabelConfig INSTANCE = new LabelConfig();

    public static LabelConfig getInstance() {
        return INSTANCE;
    }

    /** The icon of this key, or null when the app config has none. */
    public IconInfo getIcon(String key) {
        // The config is read from the cache on every call, so a new app config is seen at once.
        UserProfile config = UserCacheManager.getInstance().getAppConfig();
        if (config == null || config.getLabels() == null) return null;
        for (IconInfo icon : config.getLabels()) {
            // The first match wins. Icons with no key are skipped, and a null key matches nothing.
            if (icon.getKey() != null && icon.getKey().equals(key)) return icon;
        }
        return null;
    }
}
