/*
 * Both callbacks take MsgUserInfo lists, one for online users and one for more users.
 */
package app.view;

import com.dalretec.modellib.data.model.MsgUserInfo;

import java.util.List;

public interface UserListView extends base.BaseView {
    void showOnlineUsers(List<MsgUserInfo> userInfos);
    void showMoreUsers(List<MsgUserInfo> userInfos);
}
