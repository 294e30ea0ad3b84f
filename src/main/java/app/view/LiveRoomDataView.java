/*
 * Room listing callbacks: loading flag, per-room update results, a room detail with account,
 * nickname, token and position, and errors.
 */
package app.view;

import java.util.List;

public interface LiveRoomDataView extends base.BaseView {
    void setDataLoading(boolean loading);
    void onDataUpdated(String roomId, boolean success);

    void showRoomDetail(String account, String nickname, String token, int position);
    void showRoomList(List<home.RoomItem> rooms);
    /**
     * Delivers rooms, categories, ads and a floating ad together in one call.
     */
    void showRoomData(List<home.RoomItem> list, List<live.RoomCategory> data, List<app.live.AdItem> items, app.live.FloatAd floatAd);
    void showDataError(String msg);
}
