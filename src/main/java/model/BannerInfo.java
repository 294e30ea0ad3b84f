package model;

/**
 * What the app server answers to UserService.getBanner (user/banner.php).
 */
public class BannerInfo {
}
