package router;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.module.mine.VipCenterActivity;
import com.talderix.swtchat.module.video.VideoReviewActivity;
import com.talderix.swtchat.module.mine.SettingsActivity;
import com.talderix.swtchat.module.mine.SetSayHelloActivity;

/**
 * Opens a link that the server hands out (menu and banner items, the blog and charge links): a web
 * link in the web page screen, anything else as the name of one of the app's own screens.
 */
public class RouterHelper {

    public static void openRoute(Context context, String url) {
        // A null context or an empty link does nothing.
        if (context == null || TextUtils.isEmpty(url)) return;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            ActivityResultHelper.openWeb(context, url, null, true);
            return;
        }
        // Screen names must match exactly; an unknown name is ignored with no message.
        switch (url) {
            case "recharge":
                ActivityResultHelper.openRecharge(context);
                break;
            case "name_auth":
                ActivityResultHelper.openNameAuth(context);
                break;
            case "vip_center":
                // Started without FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity.
                context.startActivity(new Intent(context, VipCenterActivity.class));
                break;
            case "settings":
                context.startActivity(new Intent(context, SettingsActivity.class));
                break;
            case "say_hello":
                context.startActivity(new Intent(context, SetSayHelloActivity.class));
                break;
            case "video_review":
                context.startActivity(new Intent(context, VideoReviewActivity.class));
                break;
            default:
                break;
        }
    }
}
