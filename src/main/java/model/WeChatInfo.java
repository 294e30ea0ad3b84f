package model;

/**
 * What the app server answers to UserService.lookUpWeChat (user/we_chat/look_up.php).
 */
public class WeChatInfo {
}
