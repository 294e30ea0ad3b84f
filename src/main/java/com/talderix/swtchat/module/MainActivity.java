/*
 * Sends a user with no current account to login and finishes; otherwise it registers the
 * fast-video invite observer for custom notifications and logs into the IM service with the cached
 * account token. It then wires the three tab views and opens the home tab. Each tab fragment is
 * created on its first selection and afterwards only hidden and shown, so it keeps its state.
 * tabIds, tabs and the TAB_ constants share one index order.
 */
package com.talderix.swtchat.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.fastav.FastVideoInviteObserver;
import com.talderix.swtchat.module.home.HomeFragment;
import com.talderix.swtchat.module.mine.MineFragment;
import com.talderix.swtchat.module.blogs.BlogsFragment;

import account.AccountHelper;
import app.db.UserCacheManager;

/**
 * The main screen: the home list, blogs and mine tabs.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Indexes into tabIds and tabs; the order must match those arrays.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_BLOGS = 1;
    public static final int TAB_MINE = 2;

    private final int[] tabIds = {R.id.tab_home, R.id.tab_blogs, R.id.tab_mine};
    private final Fragment[] tabs = new Fragment[tabIds.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int currentTab = -1;
    private boolean online;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no account, login opens and this activity finishes before any layout or IM setup.
        if (AccountHelper.getCurrentAccount() == null) {
            ActivityResultHelper.openLogin(this);
            finish();
            return;
        }
        // The true flag registers the observer, and this happens before login.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(FastVideoInviteObserver.getInstance(), true);
        NIMClient.getService(AuthService.class).login(new LoginInfo(AccountHelper.getCurrentAccount(),
                UserCacheManager.getInstance().getAccount().getToken()));
        setContentView(R.layout.activity_main);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        // Home is the first tab shown.
        selectTab(TAB_HOME);
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view's id to its tab index; ids that are not in tabIds do nothing.
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == v.getId()) {
                selectTab(i);
            }
        }
    }

    /**
     * index must be 0 to 2, since tabs is indexed directly before createTab is called.
     */
    public void selectTab(int index) {
        // Reselecting the current tab returns early, so its fragment is never added twice.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            // The old tab is hidden rather than removed, so it keeps its views and state.
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            if (tabs[index] != null) {
                transaction.add(R.id.main_content, tabs[index]);
            }
        } else {
            transaction.show(tabs[index]);
        }
        // commitNow applies the change synchronously, before the tab colors and currentTab are
        // updated.
        transaction.commitNow();
        // Recolors every tab label, marking only the chosen index as selected.
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.tab_selected : R.color.tab_normal));
        }
        currentTab = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomeFragment();
            case TAB_MINE:
                return new MineFragment();
            case TAB_BLOGS:
                return new BlogsFragment();
            default:
                return null;
        }
    }

    /** The accept-calls state that the Mine tab reports after it changes. */
    public void updateOnlineStatus(boolean online) {
        // Only stored here; isOnline returns it.
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }
}
