/*
 * The call moves through AvNertcCallPresenter as a chain of callbacks. initDo sets the in-call
 * flag and asks for the profile and callOut. callOutSuccess stores the room id and opens the
 * session, and getSessionSuccess verifies that session with the returned code.
 * sessionVerifySuccess stops the ringback and starts the ticker. hangUp stops the ticker and the
 * tone, then sends the call record when a room exists. The presenter's sendSessionAction(true)
 * then closes the screen. callConfig and channelId are the state every step reads.
 */
package com.netease.nim.nertc;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baseutils.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.JoinInfo;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nim.nertc.mvp.AvNertcCallPresenter;
import com.netease.nim.nertc.mvp.AvNertcView;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.talderix.swtchat.R;

import app.live.UserProfile;
import model.FacePopInfo;
import utils.ToastUtil;

/**
 * The 1:1 video call that the caller places: it calls out, opens the paid session with the
 * server, counts the connected seconds (which drive the face checks and screenshots) and reports
 * the call when it is hung up.
 */
public class AvNertcCallActivity extends BaseActivity implements AvNertcView {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";

    /**
     * The presenter reads this through getCallConfig; callTime counts ticker runs, one per second
     * after verification.
     */
    private final AvCallConfig callConfig = new AvCallConfig();
    private final NERTCVideoCall videoCall = new NERTCVideoCall();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AvNertcCallPresenter presenter;
    /**
     * Null until callOutSuccess; hangUp uses null to skip the call record.
     */
    private String channelId;
    private TextView nameView;
    private TextView tipView;
    private TextView timeView;

    /**
     * Runs on the main looper each second: adds a second and shows it as mm:ss, so 125 becomes
     * 02:05. It runs the face check while presenter.outTimes is not negative, requests a
     * screenshot, then reposts itself until removed.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            callConfig.callTime++;
            timeView.setText(String.format("%02d:%02d", callConfig.callTime / 60, callConfig.callTime % 60));
            if (presenter.outTimes >= 0) {
                presenter.faceCallVerify(callConfig.accid);
            }
            presenter.takeSnapShot();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_av_nertc_call;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        callConfig.accid = getIntent().getStringExtra(EXTRA_ACCOUNT);
        // userName starts as the account. getOtherUserSuccess later sets the nickname, so requests
        // made before that reply, such as callOut, send the account.
        callConfig.userName = callConfig.accid;
        // The call type is 0 when the intent has no type extra.
        callConfig.callType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        nameView = findViewById(R.id.tv_call_name);
        tipView = findViewById(R.id.tv_call_tip);
        timeView = findViewById(R.id.tv_call_time);
        nameView.setText(callConfig.accid);
        findViewById(R.id.btn_call_focus).setOnClickListener(this);
        findViewById(R.id.btn_call_dice).setOnClickListener(this);
        findViewById(R.id.btn_call_hangup).setOnClickListener(this);
    }

    @Override
    public void initDo() {
        // Marks a call as running; onDestroy clears the flag.
        AVChatProfile.getInstance().setAVChatting(true);
        presenter = new AvNertcCallPresenter(this);
        presenter.getOtherUserInfo(callConfig.accid);
        presenter.callOut(callConfig.accid, callConfig.userName, callConfig.callType);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_call_focus) {
            presenter.focus(callConfig.accid);
        } else if (id == R.id.btn_call_dice) {
            presenter.getCallDice();
        } else if (id == R.id.btn_call_hangup) {
            hangUp();
        }
    }

    /** Reports the call (connected or not, and for how long), then closes the screen. */
    private void hangUp() {
        handler.removeCallbacks(ticker);
        AVChatSoundPlayer.instance().stop();
        // With no room id there is no session to report, so the screen simply closes.
        if (channelId == null) {
            finish();
            return;
        }
        // Status is "1" once at least one second was counted and "0" otherwise; for example,
        // callTime 42 sends "1" and "42". The screen stays open until the presenter calls
        // sendSessionAction with last true.
        presenter.cdrSession(DemoCache.getAccount(), callConfig.accid, channelId, callConfig.callTime > 0 ? "1" : "0",
                String.valueOf(callConfig.callTime), "", "android", true);
    }

    @Override
    public void callOutSuccess(String roomId) {
        channelId = roomId;
        presenter.session(callConfig.accid, callConfig.userName, channelId, String.valueOf(videoCall.getCid()));
    }

    @Override
    public void callOutFaceSuccess() {
    }

    @Override
    public void getOtherUserSuccess(UserProfile userProfile) {
        callConfig.userName = userProfile.getNickname();
        nameView.setText(callConfig.userName);
    }

    @Override
    public void getOtherUserFailed(String tip) {
        onTipMsg(tip);
    }

    @Override
    public void getSessionSuccess(JoinInfo joinInfo) {
        // Passes the verify code from the session answer to the second step; the ticker starts
        // only when this verification succeeds.
        presenter.sessionVerify(callConfig.accid, callConfig.userName, channelId, String.valueOf(videoCall.getCid()),
                joinInfo.verifycode);
    }

    @Override
    public void getSessionFailed(String tip) {
        onTipMsg(tip);
        // A failed session ends the call through the normal hang-up path, which reports it if a
        // room id exists.
        hangUp();
    }

    @Override
    public void sessionVerifySuccess(JoinInfo joinInfo) {
        AVChatSoundPlayer.instance().stop();
        tipView.setText(getString(R.string.call_connected, joinInfo.coins));
        handler.post(ticker);
    }

    @Override
    public AvCallConfig getCallConfig() {
        return callConfig;
    }

    @Override
    public void showTipForNoFace() {
        tipView.setText(R.string.call_no_face);
    }

    @Override
    public void sendTipToMan() {
        presenter.faceTipMan(callConfig.accid, channelId, String.valueOf(videoCall.getCid()));
    }

    @Override
    public void getDiceSuccess(String diceInfo) {
        tipView.setText(getString(R.string.call_dice, diceInfo));
    }

    @Override
    public void focusSuccess() {
        findViewById(R.id.btn_call_focus).setVisibility(View.GONE);
    }

    @Override
    public void sendSessionAction(boolean last) {
        // Only the last session action closes the screen; earlier ones leave it open.
        if (last) {
            finish();
        }
    }

    @Override
    public void facePopCall(FacePopInfo info) {
    }

    @Override
    public void finishOnCallFailed() {
        AVChatSoundPlayer.instance().stop();
        finish();
    }

    @Override
    public NERTCVideoCall getVideoCall() {
        return videoCall;
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onTipMsg(int resId) {
        ToastUtil.showToast(resId);
    }

    @Override
    protected void onDestroy() {
        // Removes the ticker again in case the screen closes without hangUp. It then detaches the
        // presenter and clears the in-call flag set in initDo.
        handler.removeCallbacks(ticker);
        presenter.detachView();
        AVChatProfile.getInstance().setAVChatting(false);
        super.onDestroy();
    }
}
