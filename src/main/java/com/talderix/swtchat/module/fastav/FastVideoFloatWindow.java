/*
 * Shows an incoming fast-video invite as a floating banner with accept and refuse buttons and a
 * countdown. onInviteReceived decides whether the invite is live, rings if so, and fills the views
 * through showInvite. A button tap records acceptState and sends replyInvite through
 * CallPresenter. The presenter then answers through showNotice or showWarning, which open the call
 * page or close the banner. acceptState and inviteMsg must still be set when those callbacks
 * arrive, and dismiss clears inviteMsg.
 */
package com.talderix.swtchat.module.fastav;

import manager.ActivityStackManager;
import base.FloatWindow;

import util.AppStateUtils;
import utils.DimenUtil;
import utils.PermissionUtils;
import utils.ToastUtil;

import call.CallManager;

import image.ImageLoader;

import app.view.RoomAlertView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;
import com.talderix.swtchat.mvp.presenter.CallPresenter;

import java.util.List;

public class FastVideoFloatWindow extends FloatWindow implements RoomAlertView {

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

    /**
     * Invite currently shown. dismiss() clears it, so presenter callbacks or permission results
     * that arrive after the banner closes find null.
     */
    public FastVideoInviteMsg inviteMsg;
    /**
     * The presenter answers replyInvite by calling this window's RoomAlertView methods, showNotice
     * or showWarning.
     */
    public CallPresenter presenter = new CallPresenter(this);
    /**
     * Reply the user chose: "2" on refuse, "1" only once accept permissions are granted, and null
     * until then. showNotice opens the call only for "1".
     */
    public String acceptState;

    public FastVideoFloatWindow(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // Clearing the invite before the base dismiss makes a later cancelCall skip its reply.
        inviteMsg = null;
        super.dismiss();
    }

    @Override
    public void cancelCall() {
        // Reply code "3" goes out when the call is cancelled, for example after a denied
        // permission. With no invite held, nothing is sent but the base cancel still runs.
        if (presenter != null && inviteMsg != null) {
            presenter.replyInvite(inviteMsg.channelid, "3");
        }
        super.cancelCall();
    }

    /**
     * An invalid invite leaves the accept button unclickable, with white text on a translucent
     * background. The refuse button is untouched, so it stays usable.
     */
    public final void showInvite(boolean valid, FastVideoInviteMsg msg) {
        if (!isAttached()) return;
        this.inviteMsg = msg;
        ImageLoader.load(msg.caller.avatar, iv_head);
        tv_nick.setText(msg.caller.nickname);
        tv_tips.setText(msg.msg);
        btn_accept.setText(valid ? "接受" : "已失效");
        btn_accept.setClickable(valid);
        btn_accept.setTextColor(ContextCompat.getColor(context, valid ? R.color.blue_6A66F8 : R.color.white));
        btn_accept.setBackgroundResource(valid ? R.drawable.common_bg_white_round30_sp : R.drawable.bg_tran30_white_r30);
    }

    public FastVideoInviteMsg getInviteMsg() {
        return inviteMsg;
    }

    /**
     * Opens the video page only when acceptState is "1" and the held invite's channel is not
     * closed in CallManager; any other state than "1" just dismisses. If acceptState is "1" while
     * inviteMsg is null, the first check is skipped and the toast path is taken.
     */
    @Override
    public void showNotice(final String message) {
        if (inviteMsg != null && !CallManager.getInstance().isChannelClosed(inviteMsg.channelid) ||
                !"1".equals(acceptState)) {
            if (context != null && "1".equals(acceptState)) {
                ActivityResultHelper.startFastVideo(context, true,
                        inviteMsg.room_name, inviteMsg, message);
            }
            dismiss();
            return;
        }
        // the accepted call is no longer available
        ToastUtil.showToast("当前通话已失效");
        dismiss();
    }

    @OnClick({R.id.btn_refuse, R.id.btn_accept})
    public void click(View view) {
        // Taps are ignored while the banner is detached, or while AppStateUtils.isForeground()
        // returns true.
        if (!isAttached() || AppStateUtils.isForeground()) return;
        if (presenter == null) return;
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity instanceof FastVideoActivity && AVChatProfile.getInstance().isAVChatting()) {
            //快抢视频页面已打开
            dismiss();
            return;
        }
        if (view.getId() == R.id.btn_refuse) {
            // Removes message 0 from the base timeoutHandler before replying, so nothing queued
            // there fires after the user's choice.
            Handler handler = timeoutHandler;
            if (handler != null) {
                handler.removeMessages(0);
            }
            // acceptState is set before replyInvite(), because showNotice reads it to decide whether
            // to open the call page.
            acceptState = "2";
            presenter.replyInvite(inviteMsg.channelid, "2");
        } else if (view.getId() == R.id.btn_accept) {
            Handler handler = timeoutHandler;
            if (handler != null) {
                handler.removeMessages(0);
            }
            // Permission requests need a host Activity. Without a top Activity the tap stops here,
            // after the timeout message has already been removed.
            if (activity == null) return;
            // Camera and microphone are appended to the list from createPermissionList() before
            // the request.
            List<String> permissions = PermissionUtils.createPermissionList();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.RECORD_AUDIO);
            PermissionUtils.requestPermissions(activity, new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestSuccess() {
                    acceptState = "1";
                    // The banner may have been dismissed while the permission dialog was open.
                    if (presenter != null && inviteMsg != null) {
                        presenter.replyInvite(inviteMsg.channelid, "1");
                    }
                }

                @Override
                public void onRequestFail(String permissionName) {
                    ToastUtil.showToast(String.format("请同意%s，用于采集音视频数据进行视频通话", permissionName));
                    // Denial goes through cancelCall, which sends reply "3" for the held invite
                    // and closes via the base cancel.
                    cancelCall();
                }
            }, permissions);
        }
    }

    @Override
    public void showWarning(String content) {
        // Presenter warnings appear as a toast, and the banner is closed.
        ToastUtil.showToast(content);
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fast_video_float;
    }

    public void onInviteReceived(FastVideoInviteMsg msg) {
        // Only the "video_supei_valid" type counts as a live invite. Any other type is still
        // shown, but disabled and without ringing.
        boolean valid = "video_supei_valid".equals(msg.type);
        if (valid) {
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.NEW_MSG);
            setRinging(true);
            resetRinger();
        }
        showInvite(valid, msg);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void updateLayoutParams(View view, WindowManager.LayoutParams params) {
        // The banner is 165dp tall, 30dp narrower than the screen, and sits just below the status
        // bar. Laying it out also starts a 6000ms countdown that ticks every 1000ms.
        params.height = DimenUtil.dp2px(context, 165f);
        params.width = DimenUtil.screenWidth - DimenUtil.dp2px(context, 30f);
        params.y = DimenUtil.statusBarHeight(context);
        startCountDown(1000, 6000L);
    }

    @Override
    public void onCountDown(long millisUntilFinished) {
        super.onCountDown(millisUntilFinished);
        if (!isAttached()) return;
        // Seconds come from integer division, so 5400ms left shows "5".
        tv_count_down.setText(String.format("%ss后将自动拒绝", millisUntilFinished / 1000));
    }
}
