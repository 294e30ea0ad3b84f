package com.netease.nimlib.sdk.team.constant;

/**
 * Stands in for NetEase IM SDK's TeamMessageNotifyTypeEnum (not served by any registry).
 */
public enum TeamMessageNotifyTypeEnum {
    Mute
}
