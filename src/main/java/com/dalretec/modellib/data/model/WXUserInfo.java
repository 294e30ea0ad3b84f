package com.dalretec.modellib.data.model;

/**
 * A user signed in with WeChat.
 */
public class WXUserInfo extends TPUserInfo {
}
