package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;

/**
 * Stands in for NetEase NERtc SDK's NERtc engine (not served by any registry), a device: there is
 * no camera, microphone or network behind it; it keeps the local video config for NERtcEx's
 * snapshots. Joining a channel, muting, the speaker and the camera change nothing but succeed.
 */
public class NERtc {
    NERtcVideoConfig localVideoConfig = new NERtcVideoConfig();

    NERtc() {
    }

    public static NERtc getInstance() {
        return NERtcEx.getInstance();
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setLocalVideoConfig(NERtcVideoConfig config) {
        localVideoConfig = config;
        return 0;
    }

    public int joinChannel(String token, String channelName, long uid) {
        return 0;
    }

    public int leaveChannel() {
        return 0;
    }

    public int muteLocalAudioStream(boolean mute) {
        return 0;
    }

    public int setSpeakerphoneOn(boolean on) {
        return 0;
    }

    public int enableLocalVideo(boolean enable) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }
}
