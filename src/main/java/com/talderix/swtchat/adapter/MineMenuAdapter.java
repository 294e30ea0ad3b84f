package com.talderix.swtchat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talderix.swtchat.R;

import image.ImageLoader;
import model.BannerItem;
import router.RouterHelper;

/**
 * The Mine tab's menu grid: each entry's icon and title; a tap opens the entry's link.
 */
public class MineMenuAdapter extends BaseQuickAdapter<BannerItem, BaseViewHolder> {

    public MineMenuAdapter() {
        // Starts with no entries.
        super(R.layout.item_mine_menu, null);
        // The entry's link alone decides the screen, through the router. The adapter knows no
        // entry by itself.
        setOnItemClickListener((adapter, view, position) -> RouterHelper.openRoute(mContext, getItem(position).getLinkUrl()));
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerItem item) {
        helper.setText(R.id.menu_title, item.getTitle());
        ImageLoader.load(item.getImageUrl(), helper.getView(R.id.menu_icon));
    }
}
