/*
 * Gson fills each field from the answer key named in its @SerializedName, so renaming a Java field
 * is harmless but changing a key string stops that field from filling. A key missing from the
 * answer leaves its field null, or 0 for the ints.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ProfileTypes.VipPriceGroup;

/**
 * Plain Gson holder for the VIP centre: the signed-in user's VIP state and the price groups.
 */
public class VipBuyNoInfo {

    @SerializedName("userinfo")
    public UserinfoBean userinfo;
    @SerializedName("price_groups")
    public List<VipPriceGroup> priceGroups;

    public static class UserinfoBean {
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("nickname")
        public String nickname;
        /** "1" while the user is a VIP. */
        @SerializedName("vip_status")
        public String vipStatus;
        @SerializedName("vip_icon")
        public VipIconBean vipIcon;
        @SerializedName("tips")
        public String tips;
    }

    /**
     * The icon keeps its fields private behind getters, so other code can read the icon address
     * and size but not set them; width and height stay 0 when the answer omits them.
     */
    public static class VipIconBean {
        @SerializedName("icon_url")
        private String iconUrl;
        @SerializedName("width")
        private int width;
        @SerializedName("height")
        private int height;

        public String getIconUrl() {
            return iconUrl;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
