package com.netease.nimlib.sdk.avchat.model;

/**
 * Stands in for NetEase AV chat SDK's AVChatAudioFrame (not served by any registry): an audio frame, which
 * the code only passes around.
 */
public class AVChatAudioFrame {
}
