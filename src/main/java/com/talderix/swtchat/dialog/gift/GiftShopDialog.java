/*
 * Registers with the shared ComboGiftManager in init and unregisters in onDismiss, so its
 * countdown callbacks arrive only while the shop is open. init fills a four-column grid from
 * GiftApi.getGifts. A tap only marks a gift; the send button posts the marked gift with
 * GiftApi.sendGift. On success comboMsg is either counted up or replaced after the old combo's end
 * message, then passed to the listener, and ComboGiftManager.start is called. comboMsg is the
 * state shared by send, onCountDownFinish and onDismiss.
 */
package com.talderix.swtchat.dialog.gift;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baseutils.baselibs.base.BaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.net.ApiError;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.talderix.swtchat.R;

import java.util.List;

import api.GiftApi;
import helper.ComboGiftManager;
import image.ImageLoader;
import net.DynamicPublishResult;
import network.ApiCallback;
import pay.RechargeManager;
import utils.ToastUtil;

/**
 * The gift shop for one user: the server's gifts, the one tapped is sent (paid with coins; too
 * few open the recharge dialog). The same gift sent again while the combo window is open adds to
 * the combo given or begun here; another gift ends it and begins its own. While the shop is open
 * it ends the combo when the window closes; on closing it hands the open combo to its listener.
 */
public class GiftShopDialog extends BaseDialogFragment implements ComboGiftManager.ComboListener {

    /**
     * Passed on to the recharge dialog when sending fails with error code 501.
     */
    private String source;
    /**
     * Recipient id sent with each GiftApi.sendGift call.
     */
    private String userId;
    /**
     * Recipient info placed in each new GiftChatMsg.
     */
    private MsgUserInfo toUserInfo;
    /**
     * The open combo. It may come from setComboMsg, is counted up or replaced in send, set to null
     * when the countdown finishes, and handed to the listener on dismiss.
     */
    private GiftChatMsg comboMsg;
    /**
     * Receives the message after each successful send and the open combo on dismiss.
     */
    private GiftShopListener listener;
    /**
     * The gift last tapped; send uses it, and convert compares it by reference to draw the
     * highlight.
     */
    private Gift selected;
    public BaseQuickAdapter<Gift, BaseViewHolder> adapter;

    /**
     * Each setter returns this, so the dialog can be configured in one chain before it is shown.
     */
    public GiftShopDialog setSource(String source) {
        this.source = source;
        return this;
    }

    public GiftShopDialog setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public GiftShopDialog setToUserInfo(MsgUserInfo toUserInfo) {
        this.toUserInfo = toUserInfo;
        return this;
    }

    public GiftShopDialog setComboMsg(GiftChatMsg comboMsg) {
        this.comboMsg = comboMsg;
        return this;
    }

    public GiftShopDialog setGiftShopListener(GiftShopListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_gift_shop;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void init() {
        // Paired with removeListener in onDismiss; between the two, combo countdown events reach
        // onCountDownFinish.
        ComboGiftManager.getInstance().addListener(this);
        // Starts with no data; rows appear when getGifts succeeds, and a failure only shows a
        // toast.
        adapter = new BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_gift, null) {
            @Override
            protected void convert(BaseViewHolder helper, Gift gift) {
                helper.setText(R.id.tv_gift_name, gift.name);
                helper.setText(R.id.tv_gift_price, getString(R.string.gift_price, gift.price));
                ImageLoader.load(gift.icon, (ImageView) helper.getView(R.id.iv_gift_icon));
                // Identity check: only the exact object that was tapped is drawn as selected.
                helper.itemView.setSelected(gift == selected);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = adapter.getItem(position);
            // A full refresh, so the old row loses its highlight and the new one gains it.
            adapter.notifyDataSetChanged();
        });
        RecyclerView list = getView().findViewById(R.id.rv_gift);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.setAdapter(adapter);
        getView().findViewById(R.id.tv_gift_send).setOnClickListener(v -> send());
        GiftApi.getGifts().subscribe(new ApiCallback<List<Gift>>() {
            @Override
            public void onSuccess(List<Gift> gifts) {
                adapter.setNewData(gifts);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    private void send() {
        // Captured before the request, so the callback compares against the gift actually sent
        // even if another is tapped meanwhile.
        Gift gift = selected;
        if (gift == null) {
            ToastUtil.showToast(R.string.gift_choose);
            return;
        }
        GiftApi.sendGift(userId, gift.id).subscribe(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onSuccess(DynamicPublishResult data) {
                // The same gift as the open combo only raises its count, for example from 2 to 3.
                // Any other gift, or no open combo, sends the end message for the current combo
                // and starts a new message for this gift.
                if (comboMsg != null && comboMsg.info.gift.id.equals(gift.id)) {
                    comboMsg.info.count++;
                } else {
                    NimCustomMsgManager.sendComboEndMsg(comboMsg);
                    comboMsg = new GiftChatMsg(gift, toUserInfo);
                }
                // The listener gets the message after every success, whether it is new or counted
                // up, and the combo countdown is then started.
                listener.onSendGiftMsg(comboMsg);
                ComboGiftManager.getInstance().start();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
            }

            // The base callback handles the error first. Only an ApiError with code 501 also opens
            // the recharge dialog, tagged "sendgift" and carrying this dialog's source.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiError && ((ApiError) e).getCode() == 501) {
                    RechargeManager.getInstance().showRechargeDialog(getString(R.string.gold_not_enough), "sendgift", source);
                }
            }
        });
    }

    /**
     * Ticks need no handling here; only the end of the window matters.
     */
    @Override
    public void onCountDownTicks(long value) {
    }

    @Override
    public void onCountDownFinish() {
        // The combo window has closed. The end message is sent and comboMsg is cleared, so the
        // next send starts a new combo.
        NimCustomMsgManager.sendComboEndMsg(comboMsg);
        comboMsg = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregistered before the hand-off, so later countdown events no longer reach this dialog.
        // The listener gets the combo still open, or null if the window already closed.
        ComboGiftManager.getInstance().removeListener(this);
        listener.onGiftDismiss(comboMsg);
    }
}
