package app.live;

/**
 * What the app server answers to ApiService.getSecurityMenu (nearby/securitymenu.php).
 */
public class SecurityMenu {
}
