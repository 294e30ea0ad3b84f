/*
 * Base activity for the live-room screens that ties them to the IM SDK and the AV chat engine.
 * onCreate loads the layout given by the subclass, marks the app as living and reads the first
 * stored LiveRoomInfo from Realm to pick a snapshot interval. joinTeam applies to join a team; on
 * success, or on error 809, it reloads the team from the cache or the server and mutes it, and on
 * other errors it shows a toast or a rejoin dialog. registerTeamUpdateObserver toggles every SDK
 * observer at once, and onDestroy turns them off again. startSnapshotTimer drives the periodic
 * refreshRoomState and takeSnapshot hooks, and onDestroy cancels that timer.
 */
package com.talderix.swtchat.module.live.activity;

import utils.StatusBarUtil;
import utils.ToastUtil;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.baseutils.baselibs.base.RootActivity;
import com.baseutils.baselibs.utils.PropertiesUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.sys.ReflectionUtil;
import com.netease.nim.uikit.rabbit.custommsg.CustomMsgParser;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;
import com.talderix.apppublicmodule.widget.HintDialog;
import com.talderix.swtchat.R;

import io.realm.Realm;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import app.live.LiveRoomInfo;
import app.live.RoomConfig;

public abstract class TActivity extends RootActivity implements AVChatStateObserver {

    // constant
    public static final int SNAPSHOT_TICK_SECONDS = 6;

    /**
     * Set in onDestroy and read by ApplyJoinCallback, so a join timeout that arrives after the
     * screen is gone does not open a dialog.
     */
    public boolean destroyed = false;

    /**
     * Created lazily by startSnapshotTimer and cancelled and cleared in onDestroy, so its task
     * stops calling back into the dead activity.
     */
    public Timer snapshotTimer;

    // timing
    public int snapshotInterval = 30;  //快照间隔
    /**
     * Seconds counted by the snapshot timer. It is written on the Timer thread, not on the UI
     * thread.
     */
    public long elapsedSeconds;

    /**
     * Team used to filter team-update events; while it is null, teamDataObserver ignores all of
     * them.
     */
    public Team currentTeam;

    public RoomConfig roomConfig;

    /**
     * Detached copy of the first LiveRoomInfo row, or null when Realm holds none.
     */
    public LiveRoomInfo currentUserInfo;//直播间信息

    /**
     * Static, so one main-looper Handler is shared by every instance; getHandler creates it on
     * first use.
     */
    public static Handler mainHandler = null;

    public abstract void refreshRoomState();

    public abstract int getLayoutResId();

    /**
     * String labels for connection states, grouped as constants.
     */
    public interface ConnectionStatus {

        String DISCONNECTED = "disconnected";

        String CONNECTED = "connected";

        String ABNORMAL = "abnormal";
    }

    /**
     * Integer state codes, grouped as constants.
     */
    public interface StateCodes {
        int IDLE = 0; // 初始化状态，还没进行过初始化动作

        int CONNECTING = 1; // 建立连接中

        int CONNECTED = 2; // 已经建立过连接

        int JOINED = 2; // 已经加入了频道
    }

    public abstract void backAndFinish();

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.ui("activity: " + getClass().getSimpleName() + " onConfigurationChanged()->"
                + (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                ? "PORTRAIT" : "LANDSCAPE"));
    }


    /**
     * Forwards each batch of received IM messages to the onMessageReceived hook. It is active only
     * while setAVChatAndTeamObservers has registered it.
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            onMessageReceived(messages);
        }
    };

    public Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onEvent(CustomNotification customNotification) {
            if (customNotification == null) {
                return;
            }

            String content = customNotification.getContent();
            if (!TextUtils.isEmpty(content)) {
                BaseCustomMsg msg = CustomMsgParser.parseMsg(content);
                if (msg != null) {
                    onCustomMsg(msg);
                }
            }
        }
    };

    public TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (currentTeam == null) {
                return;
            }
            for (Team team : teams) {
                if (team.getId().equals(currentTeam.getId())) {
                    updateTeamInfo(team);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null) {
                return;
            }
            if (currentTeam != null && team.getId().equals(currentTeam.getId())) {
                updateTeamInfo(team);
            }
        }
    };

    public TeamMemberDataChangedObserver teamMemberDataObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {

        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {

        }
    };

    public ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {

        }

        @Override
        public void onDeletedFriends(List<String> accounts) {

        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
        }

    };

    /**
     * Hook for subclasses, called with each parsed custom notification.
     */
    public void onCustomMsg(BaseCustomMsg msg) {

    }

    /**
     * Hook for subclasses, called on every received message batch.
     */
    public void onMessageReceived(List<IMMessage> messages) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_COMBO_GIFT);
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.LIVING, true);

        // The row is copied out of Realm before mRealm.close(), so currentUserInfo stays readable
        // after the instance is closed.
        Realm mRealm = Realm.getDefaultInstance();
        currentUserInfo = mRealm.where(LiveRoomInfo.class).findFirst();
        if (null != currentUserInfo) {
            currentUserInfo = mRealm.copyFromRealm(currentUserInfo);
            if (currentUserInfo.getLiveSettings() != null) {
                roomConfig = currentUserInfo.getLiveSettings().getRoomConfig();
                // Example: a configured interval of 60 replaces the default 30, while 0 or a
                // missing config keeps 30.
                if (roomConfig != null && roomConfig.getSnapshotInterval() != 0) {
                    snapshotInterval = roomConfig.getSnapshotInterval();
                }
            }
        }
        mRealm.close();

        LogUtil.ui("activity: " + getClass().getSimpleName() + " onCreate()");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (snapshotTimer != null) {
            snapshotTimer.cancel();
            snapshotTimer = null;
        }
        LogUtil.ui("activity: " + getClass().getSimpleName() + " onDestroy()");
        destroyed = true;
        registerTeamUpdateObserver(false);
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LIVING);

    }


    /**
     * The positive button retries joinTeam with the same id and the negative one closes the
     * activity. Both dismiss the dialog first.
     */
    public void showRejoinDialog(String teamId, String content) {
        HintDialog mHintDialog = new HintDialog(this);
        mHintDialog.setContent(content)
                .setPositiveButton((v) -> {
                    joinTeam(teamId);
                    mHintDialog.dismissDialog();
                }, "重新加入")
                .setNegativeButton((view) -> {
                    mHintDialog.dismissDialog();
                    finish();
                }, "退出").showDialog();
    }

    // 申请加入高级群
    public void joinTeam(String teamId) {
        prepareJoin();
        NIMClient.getService(TeamService.class).applyJoinTeam(teamId, null)
                .setCallback(new ApplyJoinCallback(this, teamId));
    }

    /**
     * Empty hook that subclasses can override to act before a join request goes out.
     */
    public void prepareJoin() {

    }

    /**
     * Static nested class holding explicit references, so the reply can reach the activity and the
     * team id it was made for.
     */
    private static class ApplyJoinCallback implements RequestCallback<Team> {
        private final TActivity activity;
        private final String teamId;

        ApplyJoinCallback(TActivity activity, String teamId) {
            this.activity = activity;
            this.teamId = teamId;
        }

        @Override
        public void onSuccess(Team team) {
            // Waits 50 ms on the main looper before loadTeam, so the team load runs on the UI
            // thread rather than the SDK callback thread.
            new Handler(activity.getMainLooper()).postDelayed(new FetchTeamTask(this), 50);

        }

        @Override
        public void onFailed(int code) {
            if (code == 808) {
                ToastUtil.showToast(R.string.team_apply_to_join_send_success);
            } else if (code == 809) {
                new Handler(activity.getMainLooper()).postDelayed(new RetryFetchTeamTask(this), 50);
            } else if (code == 806) {
                ToastUtil.showToast(R.string.team_num_limit);
            } else if (code == 408) {
                if (activity.destroyed) {
                    return;
                }
                activity.showRejoinDialog(teamId, "进入直播聊天室超时,是否重试？");
            } else if (code == 803) {
                ToastUtil.showToast("加入的直播群不存在！");
            } else {
                ToastUtil.showToast("failed, error code =" + code);
            }
        }

        @Override
        public void onException(Throwable exception) {
            ToastUtil.showToast("未知异常");
        }
    }

    /**
     * Runs on the main looper and loads the team the callback was created for.
     */
    private static class FetchTeamTask implements Runnable {

        private final ApplyJoinCallback callback;

        private FetchTeamTask(ApplyJoinCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.activity.loadTeam(callback.teamId);
        }
    }

    /**
     * Same action as FetchTeamTask; it is posted from the 809 failure branch.
     */
    private static class RetryFetchTeamTask implements Runnable {

        private final ApplyJoinCallback callback;


        private RetryFetchTeamTask(ApplyJoinCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.activity.loadTeam(callback.teamId);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first flag adds or removes only the AV chat state observer. The team, member, contact,
     * custom-notification and message observers always follow the second flag.
     */
    public void setAVChatAndTeamObservers(boolean AVChatServer, boolean enable) {
        if (AVChatServer) {
            AVChatManager.getInstance().observeAVChatState(this, enable);
        }
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, enable);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataObserver, enable);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, enable);

        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, enable);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, enable);
    }

    @Override
    public void onAudioRecordingCompletion(String file) {

    }

    @Override
    public void onAVRecordingCompletion(String account, String file) {

    }

    @Override
    public void onAudioRecordingStart(String file) {

    }

    @Override
    public void onAVRecordingStart(String account, String file) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    @Override
    public void onLiveEvent(int event) {

    }

    @Override
    public void onConnectionTypeChanged(int netType) {

    }


    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {
        Log.e("TActivity", "onTakeSnapshotResult");
    }

    @Override
    public void onUserJoined(String account) {

    }

    @Override
    public void onUserLeave(String account, int event) {

    }


    @Override
    public void onDisconnectServer(int cause) {

    }


    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats avChatNetworkStats) {

    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void onDeviceEvent(int code, String desc) {

    }


    /**
     * The frame filters all return false and change no frames.
     */
    @Override
    public boolean onVideoFrameFilter(VideoFrame frame, VideoFrame[] memberFrames, VideoFilterParameter param) {
        return false;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return false;
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return false;
    }


    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {

    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onAudioMixingEvent(int event) {

    }

    @Override
    public void onAudioEffectPlayEvent(int effectId, int event) {

    }

    @Override
    public void onAudioEffectPreload(int effectId, int event) {

    }

    @Override
    public void onAudioMixingProgressUpdated(long position, long duration) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats avChatSessionStats) {

    }

    @Override
    public void onPublishVideoResult(int result) {

    }

    @Override
    public void onUnpublishVideoResult(int result) {

    }

    @Override
    public void onSubscribeVideoResult(String account, int videoType, int result) {

    }

    @Override
    public void onUnsubscribeVideoResult(String account, int videoType, int result) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public void onFirstVideoFrameRendered(String account) {

    }

    @Override
    public void onRemotePublishVideo(String account, int[] tags) {

    }

    @Override
    public void onRemoteUnpublishVideo(String account) {

    }

    @Override
    public void onSubscribeAudioResult(int result) {

    }

    @Override
    public void onUnsubscribeAudioResult(int result) {

    }

    @Override
    public void onAudioDeviceChanged(int device, Set<Integer> devices, boolean headsetOn) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String uid, int width, int height, int rotate) {

    }


    /**
     * Replaces whatever occupies the target's container. commitAllowingStateLoss lets the swap go
     * through even after state is saved, and any exception is only printed.
     */
    public void switchFragmentContent(TFragment target) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(target.getContainerId(), target);
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Focuses the view now and shows the keyboard 200 ms later, but only if the view still has
     * focus then or no view was given.
     */
    public void showKeyboardDelayed(final View view) {
        if (view != null) {
            view.requestFocus();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view == null || view.isFocused()) {
                    showKeyboard(true);
                }
            }
        }, 200);
    }


    /**
     * With no focused view, showing falls back to a forced toggle and hiding does nothing;
     * otherwise the focused view gets the keyboard or its window token hides it.
     */
    public void showKeyboard(boolean isShowKeyboard) {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (isShowKeyboard) {
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Calls the fragment manager's noteStateNotSaved by reflection to clear its saved-state flag.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void invokeFragmentManagerNoteStateNotSaved() {
        ReflectionUtil.invokeMethod(getSupportFragmentManager(), "noteStateNotSaved", null);
    }

    /**
     * Delegates to the framework isDestroyed through the final helper below.
     */
    public boolean isDestroyedCompatible() {
        return isDestroyedCompatible17();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    @Override
    public void onBackPressed() {
        invokeFragmentManagerNoteStateNotSaved();
        super.onBackPressed();
    }

    /**
     * Registers or unregisters the full observer set, AV chat included; onDestroy passes false.
     */
    public void registerTeamUpdateObserver(boolean register) {
        setAVChatAndTeamObservers(true, register);
    }

    /**
     * Mutes message notifications for the given team by id. All three results are ignored, so a
     * failed mute changes nothing here.
     */
    public final void updateTeamInfo(Team team) {
        if (team == null) {
            return;
        }
        NIMClient.getService(TeamService.class).muteTeam(team.getId(), TeamMessageNotifyTypeEnum.Mute).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }

        });
    }

    /**
     * Uses the cached team when present. Otherwise it fetches from the server, and a failed or
     * null result ends the screen through showJoinFailedAndFinish.
     */
    public void loadTeam(String teamId) {
        Team cacheTeam = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (cacheTeam != null) {
            updateTeamInfo(cacheTeam);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {

                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        showJoinFailedAndFinish();
                    }
                }
            });
        }
    }

    /**
     * Empty by default. The snapshot timer calls it whenever elapsedSeconds is a multiple of
     * snapshotInterval.
     */
    public void takeSnapshot() {
    }

    public final Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(getMainLooper());

        }
        return mainHandler;
    }

    /**
     * Shows a short failure toast and finishes the activity.
     */
    public final void showJoinFailedAndFinish() {
        Toast.makeText(this, "获取直播聊天室失败!", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Reuses an existing Timer, so each call adds one more task to it. The first tick runs at once
     * and later ones every 6 s.
     */
    public void startSnapshotTimer() {
        if (snapshotTimer == null) {
            snapshotTimer = new Timer();
        }

        snapshotTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Example with interval 30: ticks bring elapsedSeconds to 6, 12, 18, 24, 30, so a
                // snapshot is taken at 30, then 60. With interval 20, the first multiple of 6 that
                // 20 divides is 60, so snapshots are 60 s apart.
                elapsedSeconds += SNAPSHOT_TICK_SECONDS;
                // 截图
                if ((elapsedSeconds % snapshotInterval) == 0) {
                    takeSnapshot();
                }
                // Runs on the Timer thread on every tick, whether or not a snapshot was taken.
                refreshRoomState();
            }
        }, 0, 1000 * SNAPSHOT_TICK_SECONDS); // 6s
    }


}
