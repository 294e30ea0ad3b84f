package com.netease.lava.nertc.sdk.video;

/**
 * Stands in for NetEase NERtc SDK's NERtcVideoStreamType (not served by any registry).
 */
public enum NERtcVideoStreamType {
    kNERtcVideoStreamTypeMain
}
