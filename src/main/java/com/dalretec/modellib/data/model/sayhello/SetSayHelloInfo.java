package com.dalretec.modellib.data.model.sayhello;

/**
 * What the app server answers to UserService.getAutoSayHelloList (user/accost/autosayhello_list).
 */
public class SetSayHelloInfo {
}
