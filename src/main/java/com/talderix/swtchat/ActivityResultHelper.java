package com.talderix.swtchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;
import com.talderix.apppublicmodule.module.report.ReportReasonActivity;
import com.dalretec.modellib.net.ApiEndpoints;
import com.talderix.swtchat.module.MainActivity;
import com.talderix.swtchat.module.fastav.FastVideoActivity;
import com.talderix.swtchat.module.live.activity.LiveRoomActivity;
import com.talderix.swtchat.module.live.activity.NameAuthActivity;
import com.talderix.swtchat.module.login.CompleteInfoActivity;
import com.talderix.swtchat.module.home.FriendDetailsActivity;
import com.talderix.swtchat.module.dynamic.DynamicDetailActivity;
import com.talderix.swtchat.module.login.LoginActivity;
import com.talderix.swtchat.ui.activity.WebActivity;
import com.talderix.swtchat.module.mine.AboutActivity;
import com.talderix.swtchat.module.mine.NotifySettingActivity;
import com.talderix.swtchat.module.mine.SuggestActivity;
import com.dalretec.modellib.data.model.TPUserInfo;

import androidx.fragment.app.Fragment;

import com.talderix.swtchat.module.blogs.BlogDetailActivity;
import com.talderix.swtchat.module.blogs.TopicActivity;
import com.talderix.swtchat.ui.activity.VideoPlayActivity;

import api.ApiService;
import pay.RechargeManager;

/**
 * Opens the app's screens.
 */
public class ActivityResultHelper {

    /** The server's name of the profile form as the next page. */
    public static final String PAGE_COMPLETE_INFO = "complete_info";

    /** The login screen, in place of the app's other screens. */
    public static void openLogin(Context context) {
        // NEW_TASK with CLEAR_TASK empties the task, so back cannot return past login. It also
        // lets a non-activity context start it.
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void toMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /** The live room whose team chat has that id (where the home list shows a user is living). */
    public static void openLiveRoom(Context context, String teamId) {
        context.startActivity(new Intent(context, LiveRoomActivity.class).putExtra(LiveRoomActivity.EXTRA_TEAM_ID, teamId));
    }

    /**
     * The page that the server names after sign-in or a profile update: the profile form while
     * the profile is incomplete, else the main screen.
     */
    public static void openNextPage(Context context, String result) {
        // Any other result, null included, opens the main screen.
        if (PAGE_COMPLETE_INFO.equals(result)) {
            // The sex and avatar that the sign-in cached.
            context.startActivity(new Intent(context, CompleteInfoActivity.class)
                    .putExtra(CompleteInfoActivity.EXTRA_SEX, ApiService.getLoginInfo().getUser().getUserInfo().getSex())
                    .putExtra(CompleteInfoActivity.EXTRA_USER_INFO_HEAD_URL, ApiService.getUserProfile().getAvatar()));
        } else {
            toMainActivity(context);
        }
    }

    /**
     * Pays for the good through the billing service (pay.RechargeManager); the other options are
     * the payment's own and the stand-in does not read them.
     */
    public static void startPay(Context context, String goodId, String payWay, boolean vip, String from, boolean showDialog) {
        // Only the context and good id reach the billing service.
        RechargeManager.getInstance().pay(context, goodId);
    }

    /** The complaint reasons about the user, from which the report opens. */
    public static void openReport(Context context, String userId) {
        context.startActivity(new Intent(context, ReportReasonActivity.class).putExtra(ReportReasonActivity.EXTRA_USER_ID, userId));
    }

    /**
     * Opens the web page screen on url; a null title shows the page's own title. With sonic the
     * page loads through the Sonic runtime (see WebActivity).
     */
    public static void openWeb(Context context, String url, String title, boolean sonic) {
        // The sonic flag travels as a boolean extra, with the title passed as given.
        context.startActivity(new Intent(context, WebActivity.class).putExtra(WebActivity.EXTRA_URL, url)
                .putExtra(WebActivity.EXTRA_TITLE, title).putExtra(WebActivity.EXTRA_SONIC, sonic));
    }

    /** The coin shop page. */
    public static void openRecharge(Context context) {
        // Always through Sonic, with the fixed title "充值".
        openWeb(context, ApiEndpoints.PAY_SHOP_URL, "充值", true);
    }

    /** Hands the screen's result back: the result code with the "type" extra. */
    public static void setResult(Activity activity, int resultCode, int type) {
        // Only the result code and the "type" extra travel back.
        activity.setResult(resultCode, new Intent().putExtra("type", type));
    }

    public static void openUserDetail(Context context, String userId) {
        // The same "userid" key that Navigator.openVideoProfile uses.
        context.startActivity(new Intent(context, FriendDetailsActivity.class).putExtra("userid", userId));
    }

    public static void toAboutActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    /** The do-not-disturb settings. */
    public static void toNotifyHintActivity(Context context) {
        context.startActivity(new Intent(context, NotifySettingActivity.class));
    }

    public static void toSuggestActivity(Context context) {
        context.startActivity(new Intent(context, SuggestActivity.class));
    }

    /** Completing the profile of a third-party sign-in. */
    public static void toUserDetailActivity(Context context, TPUserInfo userInfo) {
        // Passed as an extra, so TPUserInfo must be Parcelable or Serializable.
        context.startActivity(new Intent(context, CompleteInfoActivity.class)
                .putExtra(CompleteInfoActivity.EXTRA_USER_INFO, userInfo));
    }

    /** The real-name check (a Mine tab menu item). */
    public static void openNameAuth(Context context) {
        context.startActivity(new Intent(context, NameAuthActivity.class));
    }

    /** The blog detail screen on the blog's JSON; its result (request 101) comes back to the fragment. */
    public static void openBlogDetail(Fragment fragment, String json, int position) {
        // Request code 101 is a literal, so the fragment's onActivityResult must check 101 itself.
        // "from_tag" carries the list position.
        fragment.startActivityForResult(new Intent(fragment.getContext(), BlogDetailActivity.class)
                .putExtra("data", json).putExtra("from_tag", position), 101);
    }

    /**
     * Check this code in onActivityResult to get a deleted dynamic's position.
     */
    public static final int REQUEST_DYNAMIC_DETAIL = 102;

    /** Swiping through the dynamics (their JSON list) from the one at position; a deleted one's position comes back. */
    public static void openDynamicDetail(Activity activity, String json, int position) {
        // Both detail screens take the JSON under "data". Here the start index goes under
        // "position".
        activity.startActivityForResult(new Intent(activity, DynamicDetailActivity.class)
                .putExtra("data", json).putExtra("position", position), REQUEST_DYNAMIC_DETAIL);
    }

    /** The blogs of a topic. */
    public static void openTopic(Context context, String id, String name) {
        context.startActivity(new Intent(context, TopicActivity.class).putExtra("id", id).putExtra("name", name));
    }

    public static void playVideo(Context context, String url) {
        context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("url", url));
    }

    /**
     * The fast-video call of an accepted invite in its RTC room, with the server's tips; also from
     * the floating window outside the app. The flag (the invitee's side, the only side the app
     * opens) is not read.
     */
    public static void startFastVideo(Context context, boolean called, String roomName, FastVideoInviteMsg invite, String tips) {
        // NEW_TASK lets this start from a non-activity context such as the floating window. The
        // invite travels as JSON text, to be parsed back as FastVideoInviteMsg.
        context.startActivity(new Intent(context, FastVideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(FastVideoActivity.EXTRA_ROOM_NAME, roomName)
                .putExtra(FastVideoActivity.EXTRA_INVITE, new Gson().toJson(invite))
                .putExtra(FastVideoActivity.EXTRA_TIPS, tips));
    }
}
