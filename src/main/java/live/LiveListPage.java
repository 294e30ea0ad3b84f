package live;

/**
 * What the app server answers to ApiService.getLiveList (nearby/livelist.php).
 */
public class LiveListPage {
}
