package com.netease.nrtc.sdk.video;

/**
 * Stands in for NetEase NRTC SDK's VideoFrame (not served by any registry): a video frame, which
 * the code only passes around.
 */
public class VideoFrame {
}
