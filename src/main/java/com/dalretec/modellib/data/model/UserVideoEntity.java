package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.live.AdItem;

/**
 * What the app server answers to ApiService.getVideoReview (nearby/video_review): a user's video
 * card, with the user as the lists show one.
 */
public class UserVideoEntity {
    @SerializedName("userid")
    public String userId;
    public String cover;
    @SerializedName("userinfo")
    public AdItem userInfo;
    public List<IconInfo> labels;
    /**
     * Kept as text as the server sends it. Parse it before doing any arithmetic.
     */
    @SerializedName("video_price")
    public String videoPrice;
    @SerializedName("line_icon")
    public IconInfo lineIcon;
    /** 1: the signed-in user follows the user. */
    public int followed;
}
