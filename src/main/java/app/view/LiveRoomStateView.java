/*
 * Receives a presenter.RoomPresenter, then a reset, error text, or a loaded LiveRoomResult with a
 * message.
 */
package app.view;

import com.dalretec.modellib.data.model.live.LiveRoomResult;

public interface LiveRoomStateView extends base.BaseView {
    void setRoomPresenter(presenter.RoomPresenter presenter);
    void onRoomStateReset();
    void showRoomStateError(String msg);

    void onRoomLoaded(LiveRoomResult result, String msg);
}
