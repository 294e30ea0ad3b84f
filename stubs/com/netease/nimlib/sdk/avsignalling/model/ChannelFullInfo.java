package com.netease.nimlib.sdk.avsignalling.model;

/**
 * Stands in for NetEase signalling SDK's ChannelFullInfo (not served by any registry): a joined
 * call channel.
 */
public class ChannelFullInfo {
    private final ChannelBaseInfo channelBaseInfo;

    public ChannelFullInfo(ChannelBaseInfo channelBaseInfo) {
        this.channelBaseInfo = channelBaseInfo;
    }

    public ChannelBaseInfo getChannelBaseInfo() {
        return channelBaseInfo;
    }
}
