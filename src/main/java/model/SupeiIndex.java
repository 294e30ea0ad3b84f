package model;

/**
 * What the app server answers to UserService.getSupeiDetail (user/supei/supei.php).
 */
public class SupeiIndex {
}
