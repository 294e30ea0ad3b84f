package feed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.live.AdItem;
import model.BannerItem;

/**
 * One row of the home list: 0 the image banner, 1 to 3 a user card (the type is the list the user
 * came from, its source), 4 the hot-user carousel.
 */
public class HomeItem implements MultiItemEntity {

    /**
     * This is fixed at construction. The multi-type adapter picks the row's layout by it.
     */
    public final int itemType;
    public List<BannerItem> imageBanners;
    public List<AdItem> hotUsers;
    public AdItem user;
    public int source;

    public HomeItem(int itemType) {
        this.itemType = itemType;
    }

    public static HomeItem banner(List<BannerItem> imageBanners) {
        HomeItem item = new HomeItem(0);
        item.imageBanners = imageBanners;
        return item;
    }

    public static HomeItem hot(List<AdItem> hotUsers) {
        HomeItem item = new HomeItem(4);
        item.hotUsers = hotUsers;
        return item;
    }

    public static HomeItem user(AdItem user, int source) {
        // A user row's type is its source, so source must be 1 to 3 to stay clear of the banner
        // (0) and the carousel (4).
        HomeItem item = new HomeItem(source);
        item.user = user;
        item.source = source;
        return item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
