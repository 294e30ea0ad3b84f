package club;

/**
 * What the app server answers to ApiService.sendClubMessage (nearby/club/club_send.php).
 */
public class ClubMessageResult {
}
