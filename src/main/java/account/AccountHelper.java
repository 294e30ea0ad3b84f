package account;

import com.baseutils.baselibs.utils.PropertiesUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.talderix.swtchat.ActivityResultHelper;

import app.db.UserCacheManager;
import app.live.LoginInfo;
import base.App;

/**
 * The signed-in account: who it is, and signing out.
 */
public class AccountHelper {

    /** The signed-in user's id, or null when no one is signed in. */
    public static String getCurrentAccount() {
        // getAccount may give null when nothing is cached; the id is then null as well.
        LoginInfo account = UserCacheManager.getInstance().getAccount();
        return account == null ? null : account.getUserId();
    }

    /**
     * Signs out (reason 0: the user chose to): the cached account, user and profile and the login
     * token are cleared, and the login screen opens in place of the app's screens.
     */
    public static void logout(int reason) {
        // reason is not read here: every sign-out clears the same state in the same order.
        UserCacheManager.getInstance().clearAll();
        // This also ends the NIM chat session, not only the app's own login.
        NIMClient.getService(AuthService.class).logout();
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.USER_LOGIN_TOKEN);
        ActivityResultHelper.openLogin(App.getContext());
    }
}
