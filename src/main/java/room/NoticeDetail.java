package room;

/**
 * What the app server answers to ApiService.getNoticeView (nearby/club/view_notice.php).
 */
public class NoticeDetail {
}
