package com.dalretec.modellib.data.model.sayhello;

import java.io.Serializable;

/**
 * What the app server answers to UserService.getAutoSayHelloList (user/accost/autosayhello_list).
 */
public class SetSayHelloInfo implements Serializable {
    /**
     * type picks the field to read: content for text, path for audio or img.
     */
    public String id;
    /** text, audio or img */
    public String type;
    /** The words of a text greeting. */
    public String content;
    /** The address of an audio or picture greeting. */
    public String path;
    /** "0": waiting for review. */
    public String status;
}
