package com.dalretec.modellib.data.model;

/**
 * What the app server answers to UserService.updateUserInfo (user/update.php).
 */
public class UserUpdateResp {
}
