/*
 * Shows a floating dialog at the top of the screen for an incoming fast-video invite and turns the
 * user's choice into a reply sent through a CallPresenter. setInviteMsg must supply the invite
 * before init runs. init creates the presenter and a Handler whose callback is this dialog, fills
 * the views and starts a one-second tick. Accept replies "1" once camera and microphone
 * permissions are granted, and refuse replies "2". A dismissal without either reply makes release
 * send "3", and showNotice opens the fast-video screen for an accepted invite.
 */
package com.talderix.swtchat.module.fastav;

import manager.ActivityStackManager;

import util.AppStateUtils;
import utils.DimenUtil;
import utils.PermissionUtils;
import utils.ToastUtil;

import call.CallManager;

import image.ImageLoader;

import app.view.RoomAlertView;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseutils.baselibs.base.BaseDialogFragment;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;
import com.talderix.swtchat.mvp.presenter.CallPresenter;

import java.util.List;

public class FastVideoFloatDialog extends BaseDialogFragment implements RoomAlertView, Handler.Callback {
    /**
     * With TICK_INTERVAL_MS at 1000, the user sees 6, 5, 4, 3, 2, 1 before the dialog closes
     * itself.
     */
    public static final long COUNTDOWN_MILLIS = 6 * 1000;
    public static final int TICK_INTERVAL_MS = 1000;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.btn_accept)
    public Button btn_accept;
    @BindView(R.id.btn_refuse)
    public Button btn_refuse;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.tv_count_down)
    public TextView tv_count_down;
    public String status;
    public boolean active;
    public CallPresenter presenter;
    public FastVideoInviteMsg inviteMsg;
    public Handler timerHandler;
    /**
     * Set when refuse is clicked or accept is granted its permissions, and cleared for each valid
     * invite. While it is true, release does not send the "3" reply.
     */
    public boolean refused;
    public long countDown = 0;


    public FastVideoFloatDialog setInviteMsg(FastVideoInviteMsg inviteMsg) {
        this.inviteMsg = inviteMsg;
        return this;
    }

    @Override
    public boolean cancelOutside() {
        return false;
    }

    @Override
    public int getDiaLogHeight() {
        return DimenUtil.dp2px(getContext(), 165);
    }

    @Override
    public int getDialogWidth() {
        return DimenUtil.screenWidth - DimenUtil.dp2px(getContext(), 30);
    }

    @Override
    public int getDialogStyle() {
        return R.style.top_float_dialog;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP | Gravity.CENTER;
    }

    @Override
    public int getLayoutID() {
        return R.layout.view_fast_video_float;
    }

    public void updateViews() {
        if (!active) return;
        // Only an invite of type "video_supei_valid" can be accepted. Any other type skips the
        // ringtone and the countdown reset, and shows the accept button as disabled. countDown
        // then keeps its old value, so starting from its initial 0 the first tick dismisses the
        // dialog at once.
        boolean valid = "video_supei_valid".equals(inviteMsg.type);
        if (valid) {
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.NEW_MSG);
            countDown = COUNTDOWN_MILLIS;
            refused = false;
        }
        ImageLoader.load(inviteMsg.caller.avatar, iv_head);
        tv_nick.setText(inviteMsg.caller.nickname);
        tv_tips.setText(inviteMsg.msg);
        btn_accept.setText(valid ? "接受" : "已失效");
        btn_accept.setClickable(valid);
        btn_accept.setTextColor(ContextCompat.getColor(getContext(), valid? R.color.blue_6A66F8 : R.color.white));
        btn_accept.setBackgroundResource(valid ? R.drawable.common_bg_white_round30_sp : R.drawable.bg_tran30_white_r30);
    }

    public final void updateCountDown(long countDown) {
        if (dismissed || !active || null == tv_count_down) return;
        tv_count_down.setText(String.format("%ss后将自动拒绝", countDown / 1000));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Shows the current value, schedules the next tick, then subtracts. 6000 shows 6 and
        // leaves 5000, and so on until 1000 shows 1 and leaves 0, so the following tick dismisses.
        if (countDown > 0) {
            updateCountDown(countDown);
            timerHandler.sendEmptyMessageDelayed(0, TICK_INTERVAL_MS);
            countDown -= TICK_INTERVAL_MS;
        } else {
            dismiss();
        }
        return false;
    }

    @OnClick({R.id.btn_accept, R.id.btn_refuse})
    public void click(View view) {
        if(AppStateUtils.isFastClick()) {
            return;
        }
        if (null == presenter || null == inviteMsg) {
            return;
        }
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        // If a fast-video call is already in the foreground, the dialog just closes. dismiss then
        // sends "3" unless a reply was already made.
        if (activity instanceof FastVideoActivity && AVChatProfile.getInstance().isAVChatting()) {
            dismiss();
            return;
        }
        if (view.getId() == R.id.btn_refuse) {
            refused = true;
            // Stopping the timer first keeps it from dismissing the dialog during the reply.
            // refused also keeps the later dismissal from sending "3".
            if (null != timerHandler) timerHandler.removeMessages(0);
            status="2";
            presenter.replyInvite(inviteMsg.channelid, "2");
        } else if (view.getId() == R.id.btn_accept) {
            if (null != timerHandler) timerHandler.removeMessages(0);
            if (null == getContext()) return;
            List<String> permissions = PermissionUtils.createPermissionList();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.RECORD_AUDIO);
            PermissionUtils.requestPermissions(((Activity) getContext()), new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestFail(String strPermissions) {
                    ToastUtil.showToast(String.format("请同意%s，用于采集音视频数据进行视频通话", strPermissions));
                    // refused is still false at this point, so this dismissal sends the "3" reply.
                    dismiss();
                }

                @Override
                public void onRequestSuccess() {
                    refused = true;
                    status="1";
                    // The dialog may have been dismissed while the permission dialog was open.
                    if(null!=presenter && null!=inviteMsg){
                        presenter.replyInvite(inviteMsg.channelid, "1");
                    }

                }
            }, permissions);
        }
    }

    @Override
    public void showNotice(String tips) {
        // The first branch runs when the invite is still present and its channel is open, or
        // whenever status is not "1". Only an accepted status with a context opens the fast-video
        // screen, passing the room name, the invite and the tips. An accepted invite whose channel
        // has closed, or that was already released, gets the expired-call toast instead.
        if (inviteMsg != null && !CallManager.getInstance().isChannelClosed(inviteMsg.channelid) || !"1".equals(status)) {
            if (getContext()!=null && "1".equals(status)) {
                ActivityResultHelper.startFastVideo(getContext(), true ,inviteMsg.room_name, inviteMsg, tips);
            }
            dismiss();
            return;
        }
        ToastUtil.showToast("当前通话已失效");
        dismiss();
    }

    @Override
    public void showWarning(String tips) {
        ToastUtil.showToast(tips);
        dismiss();
    }

    public boolean isDismissed() {
        return dismissed;
    }

    @Override
    public void dismiss() {
        // release also runs again from onDismiss. The second call finds inviteMsg null, so no
        // second reply is sent and later clicks return early.
        release();
        super.dismiss();
    }

    public final void release() {
        if (null != timerHandler) timerHandler.removeMessages(0);
        if (null != presenter && null != inviteMsg && !refused) {
            presenter.replyInvite(inviteMsg.channelid, "3");
        }
        active = false;
        inviteMsg = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        release();
        super.onDismiss(dialog);
    }

    public FastVideoInviteMsg getInviteMsg() {
        return inviteMsg;
    }

    @Override
    public void init() {
        active = true;
        presenter = new CallPresenter(this);
        // Handler(Callback) binds to the looper of the calling thread, so the countdown ticks run
        // on the thread that called init.
        timerHandler = new Handler(this);
        if (null == inviteMsg) return;
        updateViews();

        //通话倒计时逻辑
        tv_count_down.setText(String.format("%ss后将自动拒绝", countDown / 1000));
        timerHandler.sendEmptyMessage(0);
    }
}
