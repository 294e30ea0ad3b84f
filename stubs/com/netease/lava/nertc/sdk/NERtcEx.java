package com.netease.lava.nertc.sdk;

import android.graphics.Bitmap;

import com.netease.lava.nertc.sdk.video.NERtcTakeSnapshotCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;

/**
 * Stands in for NetEase NERtc SDK's NERtcEx (not served by any registry), the same device engine
 * as NERtc: a snapshot of the local video is a blank bitmap of the local video config's size.
 */
public class NERtcEx extends NERtc {
    private static final NERtcEx instance = new NERtcEx();

    NERtcEx() {
    }

    public static NERtcEx getInstance() {
        return instance;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableDualStreamMode(boolean enable) {
        return 0;
    }

    public int takeLocalSnapshot(NERtcVideoStreamType streamType, NERtcTakeSnapshotCallback callback) {
        callback.onTakeSnapshotResult(0, Bitmap.createBitmap(localVideoConfig.width, localVideoConfig.height,
                Bitmap.Config.ARGB_8888));
        return 0;
    }
}
