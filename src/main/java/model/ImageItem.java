package model;

import com.google.gson.annotations.SerializedName;

/**
 * One page of an image banner: its picture and the link that RouterHelper opens.
 */
public class ImageItem {

    @SerializedName("image_url")
    public String imageUrl;
    /**
     * The JSON key link_url maps to the field link here, unlike linkUrl in BannerItem.
     */
    @SerializedName("link_url")
    public String link;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
