package club;

/**
 * What the app server answers to ApiService.getClubList (nearby/club/club_list.php).
 */
public class ClubListItem {
}
