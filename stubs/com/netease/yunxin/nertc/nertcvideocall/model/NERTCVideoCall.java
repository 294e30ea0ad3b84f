package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for NetEase NERTC video call kit's NERTCVideoCall (not served by any registry), a
 * device: placing a call joins a new channel at once and calls back its id.
 */
public class NERTCVideoCall {
    private static final AtomicLong lastCid = new AtomicLong();
    private long cid;

    public void call(String account, String userName, ChannelType type, JoinChannelCallBack callBack) {
        cid = lastCid.incrementAndGet();
        callBack.onJoinChannel(new ChannelFullInfo(new ChannelBaseInfo(String.valueOf(cid))), cid);
    }

    /** The current call's channel id, 0 before a call. */
    public long getCid() {
        return cid;
    }
}
