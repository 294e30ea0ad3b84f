package model;

import com.dalretec.modellib.data.model.InitConfig_Screenshot;

/**
 * The signed-in user's own settings cached with the profile.
 */
public class MineView {
    /**
     * Stays null until set, so readers must allow for no screenshot settings.
     */
    public InitConfig_Screenshot screenshotConfig;
}
