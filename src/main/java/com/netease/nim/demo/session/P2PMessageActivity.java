/*
 * BaseActivity drives the screen. initView reads the account and wires the buttons, initDo loads
 * the history and registers messageObserver, and onDestroy unregisters it. Every message passes
 * through showMessage, which appends one "from: content" line to a single TextView. History,
 * received and sent messages therefore share one growing text.
 */
package com.netease.nim.demo.session;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baseutils.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageBuilder;
import com.talderix.swtchat.R;

import java.util.List;

import utils.ToastUtil;

/**
 * The 1:1 chat with one account: its earlier text messages, then those sent and received while it
 * is open, through the IM SDK; the gift button opens the gift shop through the P2P customization,
 * the open combo kept for its next use.
 */
public class P2PMessageActivity extends BaseActivity {
    /**
     * Intent key for the other user's account; SessionHelper.startP2PSession fills it.
     */
    public static final String EXTRA_ACCOUNT = "account";

    private String account;
    private TextView messagesView;
    private EditText inputView;
    /**
     * Null until the gift shop reports a message; it is handed back to the shop on the next gift
     * button click.
     */
    private GiftChatMsg comboGiftMsg;

    /**
     * onSendGiftMsg and onGiftDismiss both store the message they receive, so whichever is called
     * last wins; getSpend always reports 0.
     */
    private final GiftShopListener giftListener = new GiftShopListener() {
        @Override
        public void onSendGiftMsg(GiftChatMsg giftChatMsg) {
            comboGiftMsg = giftChatMsg;
        }

        @Override
        public int getSpend() {
            return 0;
        }

        @Override
        public void onGiftDismiss(GiftChatMsg giftChatMsg) {
            comboGiftMsg = giftChatMsg;
        }
    };

    /**
     * The SDK reports received messages from every session. Only P2P messages whose session id
     * equals this screen's account are shown, so messages from other chats are dropped here.
     */
    private final Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.getSessionType() == SessionTypeEnum.P2P && account.equals(message.getSessionId())) {
                    showMessage(message);
                }
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_p2p_message;
    }

    @Override
    public void initView() {
        // initDo, the observer filter and both buttons all read the account set here.
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(account);
        setBack();
        messagesView = findViewById(R.id.tv_p2p_messages);
        inputView = findViewById(R.id.et_p2p_input);
        findViewById(R.id.btn_p2p_send).setOnClickListener(this);
        // Builds a MsgUserInfo that carries only the account as userid. It hands that, the current
        // combo and giftListener to the shared P2P customization, which opens the gift shop
        // dialog.
        findViewById(R.id.btn_p2p_gift).setOnClickListener(v -> {
            MsgUserInfo toUserInfo = new MsgUserInfo();
            toUserInfo.userid = account;
            SessionHelper.getP2pCustomization().onSendGiftButtonClickListener.onClick(this, account, comboGiftMsg, toUserInfo, giftListener);
        });
    }

    @Override
    public void initDo() {
        // Asks for up to 100 messages of this session at offset 0. Failures and exceptions are
        // ignored, which leaves the view without history.
        NIMClient.getService(MsgService.class).queryMessageList(account, SessionTypeEnum.P2P, 0, 100).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> messages) {
                for (IMMessage message : messages) {
                    showMessage(message);
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        // The observer is registered right after the asynchronous history query is issued. A
        // message received before the query answers can therefore appear above the history lines.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    @Override
    public void onClick(View view) {
        // Input that is empty or only whitespace sends nothing.
        String text = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        // false means this is not a resend. The input is cleared and the message echoed only on
        // success. On failure the text stays in the box and a toast shows the SDK code, or -1 for
        // an exception.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                inputView.setText("");
                showMessage(message);
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.showToast(getString(R.string.p2p_send_failed, code));
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.showToast(getString(R.string.p2p_send_failed, -1));
            }
        });
    }

    private void showMessage(IMMessage message) {
        messagesView.append(message.getFromAccount() + ": " + message.getContent() + "\n");
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same observer instance; otherwise the SDK would keep calling into this
        // destroyed screen.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
        super.onDestroy();
    }
}
