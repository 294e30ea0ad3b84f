/*
 * Leave-room callbacks: loading flag, recommended rooms or empty state, error dialog data, room
 * info and state, entry failure and leave confirmation.
 */
package app.view;

import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.LeaveRecommendInfo;

import java.util.List;

public interface LeaveRecommendView extends base.BaseView {

    void setLoading(boolean loading);

    void showRecommendList(List<LeaveRecommendInfo> items);

    void showErrorDialog(app.live.MessagesResponse type, ErrorDialogInfo info, app.live.FullscreenInfo fullscreen);

    void onLeaveConfirmed();

    void onRoomInfoLoaded(app.live.UserProfile info);

    /**
     * Same signature as LiveRoomFullView.onRoomStateChanged, so a class implementing both supplies
     * one method for both.
     */
    void onRoomStateChanged(app.live.LiveRoomInfo info);

    void onRecommendEmpty();

    void onRoomEnterFailed(app.live.FullscreenInfo info);
}
