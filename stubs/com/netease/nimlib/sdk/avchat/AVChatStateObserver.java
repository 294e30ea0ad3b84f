package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.Map;
import java.util.Set;

/**
 * Stands in for NetEase AV chat SDK's AVChatStateObserver (not served by any registry): the call
 * engine's events, as the code implements them.
 */
public interface AVChatStateObserver {
    void onAudioRecordingCompletion(String file);

    void onAVRecordingCompletion(String account, String file);

    void onAudioRecordingStart(String file);

    void onAVRecordingStart(String account, String file);

    void onLowStorageSpaceWarning(long availableSize);

    void onLiveEvent(int event);

    void onConnectionTypeChanged(int netType);

    void onTakeSnapshotResult(String account, boolean success, String file);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onDisconnectServer(int cause);

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);

    void onCallEstablished();

    void onDeviceEvent(int code, String desc);

    boolean onVideoFrameFilter(VideoFrame frame, VideoFrame[] memberFrames, VideoFilterParameter param);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    void onVideoFpsReported(String account, int fps);

    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onLeaveChannel();

    void onProtocolIncompatible(int status);

    void onAudioMixingEvent(int event);

    void onAudioEffectPlayEvent(int effectId, int event);

    void onAudioEffectPreload(int effectId, int event);

    void onAudioMixingProgressUpdated(long position, long duration);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onSessionStats(AVChatSessionStats stats);

    void onPublishVideoResult(int result);

    void onUnpublishVideoResult(int result);

    void onSubscribeVideoResult(String account, int videoType, int result);

    void onUnsubscribeVideoResult(String account, int videoType, int result);

    void onFirstVideoFrameAvailable(String account);

    void onFirstVideoFrameRendered(String account);

    void onRemotePublishVideo(String account, int[] videoTypes);

    void onRemoteUnpublishVideo(String account);

    void onSubscribeAudioResult(int result);

    void onUnsubscribeAudioResult(int result);

    void onAudioDeviceChanged(int device, Set<Integer> devices, boolean headsetOn);

    void onVideoFrameResolutionChanged(String account, int width, int height, int rotate);
}
