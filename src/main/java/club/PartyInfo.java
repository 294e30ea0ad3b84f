package club;

/**
 * What the app server answers to ApiService.getPartyInfo (nearby/club/get_party.php).
 */
public class PartyInfo {
}
