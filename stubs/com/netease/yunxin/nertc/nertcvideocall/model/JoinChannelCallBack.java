package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

/**
 * Stands in for NetEase NERTC video call kit's JoinChannelCallBack (not served by any registry):
 * the outcome of placing a call, the channel joined (with its cid) or a failure code.
 */
public interface JoinChannelCallBack {
    void onJoinChannel(ChannelFullInfo channelFullInfo, Long cid);

    void onJoinFail(String msg, int code);
}
