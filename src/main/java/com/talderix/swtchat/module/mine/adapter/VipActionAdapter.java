/*
 * Shows one VIP right per cell of the item_vip_action layout: convert writes the right's title
 * into its text view and hands the icon to ImageLoader for the cell's image view. The adapter
 * starts without data.
 */
package com.talderix.swtchat.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.VipLegalRightListBean;
import com.talderix.swtchat.R;

import image.ImageLoader;

/**
 * The VIP rights grid: each right's icon and title.
 */
public class VipActionAdapter extends BaseQuickAdapter<VipLegalRightListBean, BaseViewHolder> {

    public VipActionAdapter() {
        super(R.layout.item_vip_action, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipLegalRightListBean item) {
        helper.setText(R.id.right_title_tv, item.title);
        ImageLoader.load(item.icon, helper.getView(R.id.right_icon_iv));
    }
}
