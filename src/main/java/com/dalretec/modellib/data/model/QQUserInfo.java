package com.dalretec.modellib.data.model;

/**
 * A user signed in with QQ.
 */
public class QQUserInfo extends TPUserInfo {
}
