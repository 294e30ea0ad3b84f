package room;

/**
 * What the app server answers to ApiService.getClubSessionData (nearby/club/club_session_data.php).
 */
public class ClubSessionData {
}
