package club;

/**
 * What the app server answers to ApiService.getInviteList (nearby/club/invite_list.php).
 */
public class InviteList {
}
