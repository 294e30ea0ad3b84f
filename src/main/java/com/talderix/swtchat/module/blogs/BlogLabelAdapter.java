/*
 * Shows each CustomInfo in item_blog_label as its name with a leading #, starting with no data.
 */
package com.talderix.swtchat.module.blogs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.CustomInfo;
import com.talderix.swtchat.R;

/**
 * 动态所属话题
 */
public class BlogLabelAdapter extends BaseQuickAdapter<CustomInfo, BaseViewHolder> {

    public BlogLabelAdapter() {
        super(R.layout.item_blog_label, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomInfo item) {
        // For example, a name of travel is shown as #travel.
        helper.setText(R.id.tv_label, "#" + item.getName());
    }
}
