package com.netease.lava.nertc.sdk.video;

/**
 * Stands in for NetEase NERtc SDK's NERtcVideoConfig (not served by any registry): the local
 * video's profile, frame rate and size.
 */
public class NERtcVideoConfig extends NERtcEncodeConfig {
    public int videoProfile;
    public NERtcVideoFrameRate frameRate;
    public int width = 640;
    public int height = 480;
}
