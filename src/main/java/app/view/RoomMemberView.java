/*
 * Member list, mic seat and error callbacks; the mic seat pair matches MicSeatView's signatures.
 */
package app.view;

import com.dalretec.modellib.data.model.MsgUserInfo;

import java.util.List;

public interface RoomMemberView extends base.BaseView {
    /**
     * Erases to the same signature as MemberListView.showMembers, so no class can implement both
     * interfaces.
     */
    void showMembers(List<MsgUserInfo> items);

    void showMicSeats(List<seat.MicSeatInfo> items);
    void onMicSeatChanged(live.MicSeatState item);

    void showMemberError(String msg);
}
