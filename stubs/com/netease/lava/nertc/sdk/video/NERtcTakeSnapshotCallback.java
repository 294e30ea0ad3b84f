package com.netease.lava.nertc.sdk.video;

import android.graphics.Bitmap;

/**
 * Stands in for NetEase NERtc SDK's NERtcTakeSnapshotCallback (not served by any registry): a
 * snapshot's result code and bitmap.
 */
public interface NERtcTakeSnapshotCallback {
    void onTakeSnapshotResult(int code, Bitmap bitmap);
}
