package com.netease.nimlib.sdk.team.model;

/**
 * Stands in for NetEase IM SDK's TeamMember (not served by any registry); the code only passes it
 * around.
 */
public interface TeamMember {
}
