package app.live;

/**
 * A live room's settings: seconds between two snapshots (0: the default).
 */
public class RoomConfig {
    public int snapshotInterval;

    public int getSnapshotInterval() {
        return snapshotInterval;
    }
}
