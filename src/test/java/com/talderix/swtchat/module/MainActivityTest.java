/*
 * Checks that the launcher intent resolves to MainActivity. It also checks that, with an account
 * cached, tapping the mine tab leaves exactly one visible fragment, a MineFragment.
 */
package com.talderix.swtchat.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;

import com.talderix.swtchat.R;
import com.talderix.swtchat.module.mine.MineFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.db.UserCacheManager;
import app.live.LoginInfo;
import base.App;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The home tab loads its list from the app server when the main screen opens. */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void launcherOpensMainActivityWithItsTabs() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(App.getContext().getPackageName());
        ResolveInfo info = App.getContext().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        // A new cache holding account 10001, so MainActivity opens as signed in.
        UserCacheManager.instance = null;
        LoginInfo account = new LoginInfo();
        account.userId = "10001";
        UserCacheManager.getInstance().updateAccount(account);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.tab_home));
        activity.findViewById(R.id.tab_mine).performClick();
        List<Fragment> shown = new ArrayList<>();
        // Tabs that are not showing can stay in the fragment manager, hidden, so only visible ones
        // are counted.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (!tab.isHidden()) {
                shown.add(tab);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof MineFragment);
    }
}
