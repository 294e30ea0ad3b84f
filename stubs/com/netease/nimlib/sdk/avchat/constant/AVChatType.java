package com.netease.nimlib.sdk.avchat.constant;

/**
 * Stands in for NetEase AV chat SDK's AVChatType (not served by any registry): the kind of call;
 * its value is what ChannelType.retrieveType reads.
 */
public enum AVChatType {
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
