package com.dalretec.modellib.data.model;

import app.live.AdItem;

/**
 * A user as messages name one: what the app server answers to ApiService.getActiveUsers
 * (nearby/club/active_users.php), and the receiver of a gift message (a listed user's, from()).
 */
public class MsgUserInfo {
    public String userid;
    public String nickname;
    public String avatar;

    public static MsgUserInfo from(AdItem user) {
        MsgUserInfo info = new MsgUserInfo();
        info.userid = user.userid;
        info.nickname = user.nickname;
        info.avatar = user.avatar;
        return info;
    }
}
