package com.netease.nimlib.sdk.avsignalling.constant;

/**
 * Stands in for NetEase signalling SDK's ChannelType (not served by any registry): the kind of a
 * call's channel, by AVChatType's value.
 */
public enum ChannelType {
    VIDEO(2);

    private final int value;

    ChannelType(int value) {
        this.value = value;
    }

    /** The type with that value, or null. */
    public static ChannelType retrieveType(int value) {
        for (ChannelType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
