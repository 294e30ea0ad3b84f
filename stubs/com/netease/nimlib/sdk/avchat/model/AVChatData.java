package com.netease.nimlib.sdk.avchat.model;

/**
 * Stands in for NetEase AV chat SDK's AVChatData (not served by any registry): an incoming call's data, which
 * the code only passes around.
 */
public class AVChatData {
}
