package com.talderix.swtchat.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talderix.swtchat.R;

import app.live.Thumbnail;

/**
 * The Mine tab's info row: each item of the profile's info list by its name and label.
 */
public class MineInfoAdapter extends BaseQuickAdapter<Thumbnail, BaseViewHolder> {

    public MineInfoAdapter() {
        // BaseQuickAdapter turns null data into an empty list, so the adapter starts with no rows.
        super(R.layout.item_mine_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Thumbnail item) {
        // The name and label are shown as the item gives them. setText returns the holder, so the
        // calls chain.
        helper.setText(R.id.info_name, item.name).setText(R.id.info_label, item.label);
    }
}
