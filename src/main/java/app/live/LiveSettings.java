package app.live;

/**
 * The signed-in user's live settings.
 */
public class LiveSettings {
    public RoomConfig roomConfig;

    public RoomConfig getRoomConfig() {
        return roomConfig;
    }
}
