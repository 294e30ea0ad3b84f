package com.netease.nimlib.sdk.msg.model;

/**
 * Stands in for NetEase IM SDK's RecentContact (not served by any registry); the code only
 * passes it around.
 */
public interface RecentContact {
}
