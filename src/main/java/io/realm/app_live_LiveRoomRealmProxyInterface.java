package io.realm;

import com.dalretec.modellib.data.model.live.AnchorInfo;

/**
 * Accessor contract of the LiveRoom Realm model (a live room: status, ids, play address, category
 * and anchor info).
 */
public interface app_live_LiveRoomRealmProxyInterface {
    /**
     * status is an int. anchorInfo is an AnchorInfo object. Every other room field is a String,
     * ids included.
     */
    int realmGet$status();

    void realmSet$liveCategory(String value);

    void realmSet$anchorInfo(AnchorInfo value);

    String realmGet$liveCategory();

    AnchorInfo realmGet$anchorInfo();

    String realmGet$roomCode();

    String realmGet$msgRoomId();

    String realmGet$playAddress();

    void realmSet$roomCode(String value);

    void realmSet$roomId(String value);

    String realmGet$roomId();

    void realmSet$playAddress(String value);

    void realmSet$status(int value);

    void realmSet$msgRoomId(String value);
}
