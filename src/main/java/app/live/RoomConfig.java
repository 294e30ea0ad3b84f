package app.live;

/**
 * A live room's settings: seconds between two snapshots (0: the default), and its config value.
 */
public class RoomConfig {
    public int snapshotInterval;
    public int configValue;

    public int getConfigValue() {
        return configValue;
    }

    /**
     * A value of 0 asks for the default interval; that default is chosen by the caller.
     */
    public int getSnapshotInterval() {
        return snapshotInterval;
    }
}
