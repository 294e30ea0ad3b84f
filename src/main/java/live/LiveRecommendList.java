package live;

/**
 * What the app server answers to ApiService.getLiveRoomRecommend (nearby/liveroomrecommend.php).
 */
public class LiveRecommendList {
}
