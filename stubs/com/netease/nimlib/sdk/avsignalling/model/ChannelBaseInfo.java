package com.netease.nimlib.sdk.avsignalling.model;

/**
 * Stands in for NetEase signalling SDK's ChannelBaseInfo (not served by any registry): a call
 * channel's id.
 */
public class ChannelBaseInfo {
    private final String channelId;

    public ChannelBaseInfo(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
