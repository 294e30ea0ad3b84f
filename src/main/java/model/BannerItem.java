package model;

import com.google.gson.annotations.SerializedName;

/**
 * One item of a Mine tab section (coin card, banner page or menu entry): its title, image and the
 * link that RouterHelper opens; the coin card also carries the charge route.
 */
public class BannerItem {

    @SerializedName("title")
    public String title;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("link_url")
    public String linkUrl;
    @SerializedName("charge_url")
    public String chargeUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getChargeUrl() {
        return chargeUrl;
    }
}
