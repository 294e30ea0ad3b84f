/*
 * Fills one greeting row from a SetSayHelloInfo. It sets the content text, shows the text, audio
 * or image view by type, shows or hides the status label and adds click hooks for delete, audio
 * and image.
 */
package com.talderix.swtchat.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.sayhello.SetSayHelloInfo;
import com.talderix.swtchat.R;

import image.ImageLoader;

/**
 * A greeting row: the words, the play button of a recording or the picture, whether it waits for
 * review, and its delete button.
 */
public class SetSayHelloAdapter extends BaseQuickAdapter<SetSayHelloInfo, BaseViewHolder> {

    public SetSayHelloAdapter() {
        super(R.layout.item_set_say_hello, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetSayHelloInfo item) {
        // Each setGone shows its view when its test holds and hides it otherwise. A type other
        // than text, audio or img leaves all three hidden, and tv_status shows only for status
        // "0".
        helper.setText(R.id.tv_content, item.content)
                .setGone(R.id.tv_content, "text".equals(item.type))
                .setGone(R.id.audio_ll, "audio".equals(item.type))
                .setGone(R.id.iv_image, "img".equals(item.type))
                .setGone(R.id.tv_status, "0".equals(item.status))
                .addOnClickListener(R.id.btn_delete)
                .addOnClickListener(R.id.audio_ll)
                .addOnClickListener(R.id.iv_image);
        // Only picture rows pass their path to ImageLoader.
        if ("img".equals(item.type))
            ImageLoader.load(item.path, helper.getView(R.id.iv_image));
    }
}
