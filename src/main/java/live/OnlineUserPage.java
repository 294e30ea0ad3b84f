package live;

/**
 * What the app server answers to ApiService.getOnlineUsers (nearby/live/onlineusers.php).
 */
public class OnlineUserPage {
}
