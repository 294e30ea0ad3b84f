/*
 * Drives the overlay of a fast-video call with one user. start stores the user, starts the call
 * timer, puts the tips first in the message list, and registers for incoming IM messages and combo
 * ticks. stop undoes all of this, so start must come before any tap or message, and stop must pair
 * with it. click maps the bound buttons to RTC device switches, the text input, the gift shop and
 * the combo resend. The gift shop and the combo manager report back through the GiftShopListener
 * and ComboListener methods, which keep comboGiftMsg and the combo button in step.
 */
package com.talderix.swtchat.module.fastav;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageBuilder;
import com.talderix.swtchat.R;

import java.util.List;

import api.GiftApi;
import butterknife.ButterKnife;
import helper.ComboGiftManager;
import image.ImageLoader;
import net.DynamicPublishResult;
import network.ApiCallback;
import utils.ToastUtil;

/**
 * The controls over a fast-video call with one user: the nickname and the call's time, the text
 * messages with the user (IM P2P) and their input, the gift shop of the P2P customization with its
 * gift shown over the call, and while the combo window is open the combo button sending the same
 * gift again; the microphone, speaker and camera of the RTC device (a selected button is off).
 */
public class FastVideoControlView extends FrameLayout implements GiftShopListener, ComboGiftManager.ComboListener {
    /**
     * These public views are filled by ButterKnife.bind in the constructor.
     */
    public TextView tv_nickname;
    public Chronometer chronometer;
    public View functionBar;
    public View inputBar;
    public EditText et_input;
    public RecyclerView recyclerView;
    public GlobalAnimView globalAnimView;
    public View btn_combo;
    public ImageView giftIv;
    public TextView timeTv;
    public ImageView btn_mute;
    public ImageView btn_speaker;
    public ImageView btnCloseCamera;

    /**
     * Set by start; the message observer, sendMessage and the gift and combo paths all read
     * user.userid, so they need start to have run.
     */
    private MsgUserInfo user;
    /**
     * The gift the combo button sends again. onSendGiftMsg and onGiftDismiss set it,
     * onCountDownFinish clears it, and while it is null the combo button does nothing.
     */
    private GiftChatMsg comboGiftMsg;
    private final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fast_video_msg, null) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_msg, item);
        }
    };

    /**
     * Receives batches from every session and keeps only P2P messages whose session id is the
     * call's user id, showing them under that user's nickname.
     */
    private final Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.getSessionType() == SessionTypeEnum.P2P && user.userid.equals(message.getSessionId())) {
                    showMessage(user.nickname, message.getContent());
                }
            }
        }
    };

    public FastVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout to this view; ButterKnife then binds the
        // fields from it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_fast_video_control, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /** Starts the controls of the call with the user; the server's tips are the first message. */
    public void start(MsgUserInfo user, String tips) {
        this.user = user;
        tv_nickname.setText(user.nickname);
        // A base of the current elapsed time makes the chronometer count from zero.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        // Null or empty tips are skipped; otherwise they go in at index 0, ahead of any message.
        if (!TextUtils.isEmpty(tips)) adapter.addData(0, tips);
        // The same observer instance is unregistered in stop with false.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        ComboGiftManager.getInstance().addListener(this);
    }

    public void stop() {
        chronometer.stop();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
        ComboGiftManager.getInstance().removeListener(this);
        globalAnimView.destroy();
    }

    public void click(View view) {
        int id = view.getId();
        if (id == R.id.btn_mute) {
            // Selected means muted: selecting the button calls muteLocalAudioStream(true).
            btn_mute.setSelected(!btn_mute.isSelected());
            NERtc.getInstance().muteLocalAudioStream(btn_mute.isSelected());
        } else if (id == R.id.btn_speaker) {
            btn_speaker.setSelected(!btn_speaker.isSelected());
            // Selected means the speaker is off: selecting the button calls
            // setSpeakerphoneOn(false).
            NERtc.getInstance().setSpeakerphoneOn(!btn_speaker.isSelected());
        } else if (id == R.id.btn_close_camera) {
            btnCloseCamera.setSelected(!btnCloseCamera.isSelected());
            // Selected means the camera is off: selecting the button calls
            // enableLocalVideo(false).
            NERtc.getInstance().enableLocalVideo(!btnCloseCamera.isSelected());
        } else if (id == R.id.btn_switch_camera) {
            NERtc.getInstance().switchCamera();
        } else if (id == R.id.btn_msg) {
            showInput(true);
        } else if (id == R.id.btn_send) {
            sendMessage(et_input.getText().toString().trim());
        } else if (id == R.id.btn_gift) {
            // The shop takes over the combo while it is open and hands it back when it closes.
            ComboGiftManager.getInstance().removeListener(this);
            // Passes the current combo gift and this view as the listener; the shop reports back
            // through onSendGiftMsg and onGiftDismiss, and onGiftDismiss registers for combo ticks
            // again.
            SessionHelper.getP2pCustomization().onSendGiftButtonClickListener.onClick(getContext(), user.userid, comboGiftMsg, user, this);
        } else if (id == R.id.btn_combo && comboGiftMsg != null) {
            sendCombo(comboGiftMsg);
        }
    }

    /**
     * Swaps the function bar and the input bar, so exactly one of them is visible.
     */
    private void showInput(boolean show) {
        functionBar.setVisibility(show ? GONE : VISIBLE);
        inputBar.setVisibility(show ? VISIBLE : GONE);
        if (show) et_input.requestFocus();
    }

    private void sendMessage(String text) {
        // Text that is empty after trimming is not sent, and the input stays open.
        if (TextUtils.isEmpty(text)) return;
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(user.userid, SessionTypeEnum.P2P, text), false);
        // The sent text is echoed here because the observer only sees received messages.
        showMessage(getContext().getString(R.string.fast_video_me), text);
        et_input.setText("");
        showInput(false);
    }

    private void showMessage(String from, String text) {
        // Appends after the last line and scrolls to it, so the newest message stays in view.
        adapter.addData(adapter.getData().size(), from + ": " + text);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /** The combo's gift once more to the user; the combo window opens again. */
    private void sendCombo(GiftChatMsg msg) {
        GiftApi.sendGift(user.userid, msg.info.gift.id).subscribe(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onSuccess(DynamicPublishResult data) {
                // Increments the count on the same message object, so the animation and the later
                // combo-end message carry the running total: after one resend, a count of 1
                // becomes 2.
                msg.info.count++;
                onSendGiftMsg(msg);
                // Restarts the combo countdown after each successful resend.
                ComboGiftManager.getInstance().start();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    @Override
    public void onSendGiftMsg(GiftChatMsg giftChatMsg) {
        // The gift just sent becomes the combo gift, and the combo button appears with its icon.
        comboGiftMsg = giftChatMsg;
        globalAnimView.showGiftAnim(giftChatMsg);
        ImageLoader.load(giftChatMsg.info.gift.icon, giftIv);
        btn_combo.setVisibility(VISIBLE);
    }

    @Override
    public int getSpend() {
        return 0;
    }

    @Override
    public void onGiftDismiss(GiftChatMsg giftChatMsg) {
        // A null gift hides the combo button; either way this view takes the combo ticks back from
        // the shop.
        comboGiftMsg = giftChatMsg;
        btn_combo.setVisibility(giftChatMsg == null ? GONE : VISIBLE);
        ComboGiftManager.getInstance().addListener(this);
    }

    @Override
    public void onCountDownTicks(long value) {
        timeTv.setText(getContext().getString(R.string.fast_video_combo_time, value));
    }

    @Override
    public void onCountDownFinish() {
        // Sends the combo end with the gift and its count before the gift is cleared, because it
        // reads comboGiftMsg.
        NimCustomMsgManager.sendComboEndMsg(comboGiftMsg);
        comboGiftMsg = null;
        btn_combo.setVisibility(GONE);
    }
}
