package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Mine tab's sections, read by position: 1 the coin card, 2 the banner, 3 the menu grid.
 */
public class HomeData {

    /**
     * Each section is a list of items. The field is null when the answer has no "sections" key.
     */
    @SerializedName("sections")
    public List<List<BannerItem>> sections;
}
