package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;

/**
 * A gift of the gift shop: its price in coins, its icon and, for a big gift, its animation.
 */
public class Gift {
    public String id;
    public String name;
    public String icon;
    /**
     * Price in whole coins. Gson leaves it 0 when the server omits it.
     */
    public int price;
    @SerializedName("anim_url")
    public String animUrl;

    public String getAnimUrl() {
        return animUrl;
    }
}
