package call;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.nertc.AvNertcCallActivity;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

/**
 * Places a 1:1 call: opens the call screen, which calls the account out.
 */
public class AVChatLauncher {
    public static void startCall(Activity activity, String account, AVChatType type) {
        activity.startActivity(new Intent(activity, AvNertcCallActivity.class)
                .putExtra(AvNertcCallActivity.EXTRA_ACCOUNT, account)
                .putExtra(AvNertcCallActivity.EXTRA_TYPE, type.getValue()));
    }
}
