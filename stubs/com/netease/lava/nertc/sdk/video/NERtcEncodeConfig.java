package com.netease.lava.nertc.sdk.video;

/**
 * Stands in for NetEase NERtc SDK's NERtcEncodeConfig (not served by any registry): the frame
 * rates of the encoder.
 */
public class NERtcEncodeConfig {
    public enum NERtcVideoFrameRate {
        FRAME_RATE_FPS_24
    }
}
