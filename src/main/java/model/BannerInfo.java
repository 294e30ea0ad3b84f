package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What the app server answers to UserService.getBanner (user/banner.php).
 */
public class BannerInfo {

    /**
     * Left null when the answer has no "list" key.
     */
    @SerializedName("list")
    public List<BannerItem> list;

    public List<BannerItem> getList() {
        return list;
    }
}
