package app.live;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's live settings.
 */
public class LiveSettings {
    /**
     * Gson reads this under the key roomConfig, while showLabel is read under show_label.
     */
    public RoomConfig roomConfig;
    /** 1: the wealth or charm label is shown beside users. */
    @SerializedName("show_label")
    public int showLabel;

    public int getShowLabel() {
        return showLabel;
    }

    public RoomConfig getRoomConfig() {
        return roomConfig;
    }
}
