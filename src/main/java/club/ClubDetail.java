package club;

/**
 * What the app server answers to ApiService.getClub (nearby/club.php).
 */
public class ClubDetail {
}
