package live;

/**
 * What the app server answers to ApiService.getRoomRank (nearby/live/roomrank.php).
 */
public class RankPage {
}
