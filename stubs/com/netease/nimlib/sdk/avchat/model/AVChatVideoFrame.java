package com.netease.nimlib.sdk.avchat.model;

/**
 * Stands in for NetEase AV chat SDK's AVChatVideoFrame (not served by any registry): a video frame, which
 * the code only passes around.
 */
public class AVChatVideoFrame {
}
