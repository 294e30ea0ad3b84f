package live;

/**
 * What the app server answers to ApiService.endBroadcast (nearby/live/endbroadcast.php).
 */
public class LiveStatus {
}
