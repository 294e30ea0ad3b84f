package com.dalretec.modellib.data.model;

/**
 * What the app server answers to UserService.getSupeiIndexText (user/supei/supei_index_text).
 */
public class FastTextBean {
}
