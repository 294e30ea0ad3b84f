package club;

/**
 * What the app server answers to ApiService.getInviteInfo (nearby/club/view_invite.php).
 */
public class ClubInviteInfo {
}
