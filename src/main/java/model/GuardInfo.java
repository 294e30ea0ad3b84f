package model;

/**
 * What the app server answers to UserService.getGuardInfo (user/guardquery.php).
 */
public class GuardInfo {
}
