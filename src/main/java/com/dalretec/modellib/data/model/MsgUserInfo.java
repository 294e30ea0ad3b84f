package com.dalretec.modellib.data.model;

/**
 * What the app server answers to ApiService.getActiveUsers (nearby/club/active_users.php).
 */
public class MsgUserInfo {
}
