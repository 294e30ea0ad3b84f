package app.live;

/**
 * What the app server answers to ApiService.getFollowList (nearby/followlist.php).
 */
public class FollowUser {
}
