package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain Gson holder for the description of a VIP right.
 */
public class VipOpenInfoBean {

    /**
     * Both fields are null when their keys are missing from the answer.
     */
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
}
