package club;

/**
 * What the app server answers to ApiService.createClub (nearby/club/create_club.php).
 */
public class ClubCreateResult {
}
