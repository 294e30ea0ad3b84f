/*
 * Gift panel callbacks: gift users, a selected Gift, sent and closed events, room UserProfile
 * info, an empty list, error text and an unfollow success.
 */
package app.view;

import com.dalretec.modellib.data.model.gift.Gift;

import java.util.List;

public interface GiftView extends base.BaseView {
    void showGiftUsers(List<live.GiftUser> items);
    void unFollowSuccess();
    void onGiftBoxClosed();
    void onGiftSelected(Gift gift);
    void onGiftSent();
    void onGiftRoomInfo(app.live.UserProfile info);
    void onGiftListEmpty();
    void showGiftError(String msg);
}
