/*
 * Gson fills this from one entry of the server's answer, with keys mapped by @SerializedName.
 * Lombok adds a getter and setter for every field. The int flags carry the values noted beside
 * them. Comment and flower counts arrive as text, while praise and browse counts arrive as ints.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.dalretec.modellib.data.model.CustomInfo;
import com.dalretec.modellib.data.model.IconInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.live.GradeBadge;
import io.realm.RealmList;
import lombok.Getter;
import lombok.Setter;

/**
 * One dynamic (blog post) of a user, with its author and the viewer's praise/follow/blacklist
 * state as the server computes them.
 */
@Getter
@Setter
public class DynamicModel {
    @SerializedName("blogid")
    public String id;
    @SerializedName("userid")
    public String userId;
    public String nickname;
    public String avatar;
    public String age;
    public int gender;
    public int vip;
    public GradeBadge wealth;
    public GradeBadge charm;
    /**
     * tags and pictures are RealmLists and originalPictures is a plain List, although the class
     * itself does not extend RealmObject.
     */
    public RealmList<IconInfo> tags;
    public String description;
    public String time;
    public RealmList<String> pictures;
    @SerializedName("original_pictures")
    public List<String> originalPictures;
    public String video;
    public CustomInfo topic;
    @SerializedName("praise_count")
    public int praiseCount;
    // 1 = 已赞
    @SerializedName("is_praise")
    public int isPraise;
    @SerializedName("comment_num")
    public String commentNum;
    @SerializedName("flower_num")
    public String flowerNum;
    // 0 = 未关注 1 = 已关注
    @SerializedName("is_follow")
    public int isFollow;
    // 1 = 已拉黑
    @SerializedName("is_black")
    public int isBlack;
    // 1 = 未解锁
    @SerializedName("lock_status")
    public int lockStatus;
    @SerializedName("browse_count")
    public int browseCount;

    /**
     * Lombok's getter for id is getId; this returns the same blogid value under the key's own
     * name.
     */
    public String getBlogId() {
        return id;
    }
}
