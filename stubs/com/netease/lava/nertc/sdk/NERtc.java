package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;

/**
 * Stands in for NetEase NERtc SDK's NERtc engine (not served by any registry), a device: there is
 * no camera, microphone or network behind it; it keeps the local video config for NERtcEx's
 * snapshots.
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
}
