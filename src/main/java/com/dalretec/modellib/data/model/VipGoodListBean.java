package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain Gson holder for one VIP good: its id, days (as text), price and whether it is selected
 * ("1").
 */
public class VipGoodListBean {

    @SerializedName("good_id")
    public String goodId;
    /**
     * Days and price stay text as sent. Parse them before any arithmetic or comparison.
     */
    @SerializedName("days")
    public String days;
    @SerializedName("price")
    public String price;
    @SerializedName("selected")
    public String selected;
}
