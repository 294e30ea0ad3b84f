package model;

/**
 * What the app server answers to UserService.startSupei (user/supei/start_supei.php).
 */
public class SupeiStart {
}
