package club;

/**
 * What the app server answers to ApiService.getClubInfo (nearby/club/get_club_info.php).
 */
public class ClubInfoResult {
}
