package room;

/**
 * What the app server answers to ApiService.chooseClub (nearby/club/choose_club.php).
 */
public class ChooseClubResult {
}
