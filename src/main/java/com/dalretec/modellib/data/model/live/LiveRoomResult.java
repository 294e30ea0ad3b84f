package com.dalretec.modellib.data.model.live;

/**
 * What the app server answers to ApiService.joinLiveRoom (nearby/live/joinroom.php).
 */
public class LiveRoomResult {

    /** The room joined (app.view.LiveChatView, LiveRoomListView); nothing builds one yet. */
    public static class LiveRoomInfo {
    }
}
