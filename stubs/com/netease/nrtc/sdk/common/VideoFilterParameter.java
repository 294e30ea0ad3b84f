package com.netease.nrtc.sdk.common;

/**
 * Stands in for NetEase NRTC SDK's VideoFilterParameter (not served by any registry): a video
 * filter's parameters, which the code only passes around.
 */
public class VideoFilterParameter {
}
