package com.dalretec.modellib.data.model.msg;

/**
 * What the app server answers to UserService.isBoxOpen (user/box/boxIsOpen).
 */
public class RandomBoxCheckInfo {
}
