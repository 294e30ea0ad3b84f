package com.netease.nimlib.sdk.avchat.model;

/**
 * Stands in for NetEase AV chat SDK's AVChatNetworkStats (not served by any registry): network statistics, which
 * the code only passes around.
 */
public class AVChatNetworkStats {
}
