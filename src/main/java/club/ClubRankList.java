package club;

/**
 * What the app server answers to ApiService.getConnectApplies (nearby/club/connect_applys.php).
 */
public class ClubRankList {
}
