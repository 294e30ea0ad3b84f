package com.netease.nimlib.sdk.avchat.model;

/**
 * Stands in for NetEase AV chat SDK's AVChatSessionStats (not served by any registry): session statistics, which
 * the code only passes around.
 */
public class AVChatSessionStats {
}
