package app.live;

/**
 * What the app server answers to ApiService.getNotices (nearby/chatrequest/get_notice.php).
 */
public class ClubNotice {
}
