package com.talderix.swtchat.module.fastav;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.baseutils.baselibs.base.BaseDialogFragment;
import com.netease.nim.uikit.rabbit.custommsg.CustomMsgParser;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import base.App;
import call.CallManager;
import manager.ActivityStackManager;
import util.AppStateUtils;

/**
 * Shows each fast-video invite that comes as an IM custom notification: in FastVideoFloatDialog
 * over the app in front, else in FastVideoFloatWindow over other apps. A notice while one is
 * shown goes to it; a notice that is not "video_supei_valid" closes its channel.
 */
public class FastVideoInviteObserver implements Observer<CustomNotification> {
    /**
     * A single shared observer, so the dialog or window it shows can receive later invites.
     */
    private static final FastVideoInviteObserver instance = new FastVideoInviteObserver();
    private FastVideoFloatDialog dialog;
    private FastVideoFloatWindow window;

    public static FastVideoInviteObserver getInstance() {
        return instance;
    }

    @Override
    public void onEvent(CustomNotification notification) {
        BaseCustomMsg msg = CustomMsgParser.parseMsg(notification.getContent());
        // Notifications that are not fast-video invites are ignored.
        if (!(msg instanceof FastVideoInviteMsg)) return;
        FastVideoInviteMsg invite = (FastVideoInviteMsg) msg;
        // Any type other than "video_supei_valid" closes the invite's channel, but the notice is
        // still passed to the dialog or window below.
        if (!"video_supei_valid".equals(invite.type)) {
            CallManager.getInstance().closeChannel(invite.channelid);
        }
        Activity top = ActivityStackManager.getInstance().getTopActivity();
        // A dialog needs a FragmentActivity in the foreground. Otherwise the invite goes to the
        // window over other apps.
        if (AppStateUtils.isForeground() && top instanceof FragmentActivity) {
            // An active dialog is updated in place rather than stacked with a second one.
            if (dialog != null && dialog.active) {
                dialog.setInviteMsg(invite).updateViews();
            } else {
                dialog = new FastVideoFloatDialog().setInviteMsg(invite);
                BaseDialogFragment.showDialogFragment((FragmentActivity) top, dialog);
            }
        } else {
            // A window is created only when none is attached, and every invite is then passed to
            // it.
            if (window == null || !window.isAttached()) {
                // The application context is used because the window can outlive any activity.
                window = new FastVideoFloatWindow(App.getContext());
                window.show();
            }
            window.onInviteReceived(invite);
        }
    }
}
