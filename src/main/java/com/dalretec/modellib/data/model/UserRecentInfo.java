package com.dalretec.modellib.data.model;

/**
 * What the app server answers to UserService.getQingmiList (user/qingmi).
 */
public class UserRecentInfo {
}
