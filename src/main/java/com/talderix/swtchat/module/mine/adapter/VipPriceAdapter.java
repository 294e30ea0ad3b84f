package com.talderix.swtchat.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.VipGoodListBean;
import com.talderix.swtchat.R;

/**
 * The VIP goods grid: days and price of each good; the selected one ("1") is marked.
 */
public class VipPriceAdapter extends BaseQuickAdapter<VipGoodListBean, BaseViewHolder> {

    public VipPriceAdapter() {
        // Passing null starts the adapter with an empty list. Goods arrive later through the
        // adapter's data calls.
        super(R.layout.item_vip_price, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipGoodListBean item) {
        helper.setText(R.id.good_days_tv, item.days);
        helper.setText(R.id.good_price_tv, "￥" + item.price);
        // The selected state is always set, true or false, so a reused row never keeps an earlier
        // item's mark. Any value but "1", null included, means unselected.
        helper.itemView.setSelected("1".equals(item.selected));
    }
}
