/*
 * Besides recent contacts, it shows blocked and regular friend lists as ClubListItem entries.
 */
package app.view;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * <p/>
 * 最近联系人列表（消息列表）的view接口
 */
public interface RecentContactView extends base.BaseView {
    /**
     * The only member here that returns a value, an android.app.Activity.
     */
    Activity getActivity();

    void showRecentContacts(List<RecentContact> recentContactList);

    void showBlockedFriends(List<club.ClubListItem> blockFriList);

    void showRecentFriends(List<club.ClubListItem> friendList);
}
