package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One item of a Mine tab section (coin card, banner page or menu entry): its title, image and the
 * link that RouterHelper opens; the coin card also carries the charge route. The home list's
 * header banner uses the image type.
 */
public class BannerItem {

    /**
     * SerializedName fixes the JSON keys. Java fields can be renamed freely, but the key strings
     * cannot change.
     */
    @SerializedName("title")
    public String title;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("link_url")
    public String linkUrl;
    @SerializedName("charge_url")
    public String chargeUrl;
    /** "image": a banner of pictures (the images), each opening its own link. */
    @SerializedName("type")
    public String type;
    /**
     * Null when the answer has no "images" key. It is read only for items of the "image" type.
     */
    @SerializedName("images")
    public List<ImageItem> images;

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

    public String getType() {
        return type;
    }

    public List<ImageItem> getImages() {
        return images;
    }
}
