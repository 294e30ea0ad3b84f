package com.talderix.swtchat.module.fastav;

import android.view.View;

import com.baseutils.baselibs.base.BaseActivity;
import com.google.gson.Gson;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;
import com.talderix.swtchat.R;

/**
 * The fast-video call of an accepted invite: it joins the invite's RTC room and shows the caller's
 * video under the call's controls (FastVideoControlView, with the server's tips as the first
 * message) until it is hung up.
 */
public class FastVideoActivity extends BaseActivity {
    public static final String EXTRA_ROOM_NAME = "room_name";
    public static final String EXTRA_INVITE = "invite";
    public static final String EXTRA_TIPS = "tips";

    public FastVideoControlView controlView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_fast_video;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        // The invite arrives as JSON in the extra and supplies the caller shown by the controls.
        FastVideoInviteMsg invite = new Gson().fromJson(getIntent().getStringExtra(EXTRA_INVITE), FastVideoInviteMsg.class);
        controlView = findViewById(R.id.v_control);
        controlView.start(invite.caller, getIntent().getStringExtra(EXTRA_TIPS));
        findViewById(R.id.btn_hangup).setOnClickListener(this);
    }

    @Override
    public void initDo() {
        // The call is marked as in progress before the RTC channel is joined.
        AVChatProfile.getInstance().setAVChatting(true);
        // Joins with a null token and user id 0 into the room named in the extra.
        NERtc.getInstance().joinChannel(null, getIntent().getStringExtra(EXTRA_ROOM_NAME), 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_hangup) {
            finish();
        }
    }

    /**
     * Cleanup runs in reverse order of setup: the controls stop, the channel is left, then the
     * chatting flag is cleared.
     */
    @Override
    protected void onDestroy() {
        controlView.stop();
        NERtc.getInstance().leaveChannel();
        AVChatProfile.getInstance().setAVChatting(false);
        super.onDestroy();
    }
}
