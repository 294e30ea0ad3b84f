package com.dalretec.modellib.data.model.live;

/**
 * What the app server answers to ApiService.joinLiveRoom (nearby/live/joinroom.php).
 */
public class LiveRoomResult {
}
