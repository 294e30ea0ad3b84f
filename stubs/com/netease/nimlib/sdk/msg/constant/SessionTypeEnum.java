package com.netease.nimlib.sdk.msg.constant;

/**
 * Stands in for NetEase IM SDK's SessionTypeEnum (not served by any registry).
 */
public enum SessionTypeEnum {
    P2P, Team
}
