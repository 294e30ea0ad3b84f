package com.dalretec.modellib.data.model;

/**
 * A user as messages name one: what the app server answers to ApiService.getActiveUsers
 * (nearby/club/active_users.php), and the receiver of a gift message.
 */
public class MsgUserInfo {
    public String userid;
    public String nickname;
    public String avatar;
}
