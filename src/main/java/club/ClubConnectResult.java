package club;

/**
 * What the app server answers to ApiService.connectClub (nearby/club/club_connect.php).
 */
public class ClubConnectResult {
}
