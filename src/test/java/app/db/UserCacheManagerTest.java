/*
 * Checks that UserCacheManager keeps the account, app config, user and flower pop in the default
 * realm across a restart, and finds AdItems in the memory realm. Each test clears the singleton so
 * getInstance builds a new cache. restart re-inits RealmManager over the same file and clears it
 * again, so reads come from stored rows. Saves are followed by idling the main looper, so work the
 * saves post there finishes before anything is read.
 */
package app.db;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalretec.modellib.data.model.FlowerPopInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.live.AdItem;
import app.live.LiveRoomInfo;
import app.live.LoginInfo;
import app.live.UserProfile;
import app.live.VipInfo;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class UserCacheManagerTest {

    @Before
    public void newProcess() {
        // Without this, a cache left in the static field by an earlier test would carry its
        // in-memory state into this one.
        UserCacheManager.instance = null;
    }

    /**
     * The next start: App.onCreate inits a new stand-in instance over the same file, and the cache
     * singleton is new.
     */
    private static UserCacheManager restart() {
        RealmManager.init(RuntimeEnvironment.getApplication());
        // Clearing after init means getInstance builds against the new RealmManager state rather
        // than returning the cache from before the restart.
        UserCacheManager.instance = null;
        return UserCacheManager.getInstance();
    }

    /**
     * vipStatus goes to vipInfo.status. The tests show 1 counts as VIP and 2 does not.
     */
    private static LiveRoomInfo user(int vipStatus) {
        LiveRoomInfo user = new LiveRoomInfo();
        user.vipInfo = new VipInfo();
        user.vipInfo.status = vipStatus;
        return user;
    }

    private static void saveSignedIn(UserCacheManager cache, String token, LiveRoomInfo user) {
        LoginInfo account = new LoginInfo();
        account.userId = "u1";
        account.token = token;
        account.user = user;
        // The account, profile and flower pop all use userId u1, so a second call rewrites the
        // same records.
        cache.updateAccount(account);
        UserProfile profile = new UserProfile();
        profile.userId = "u1";
        cache.saveAppConfigAndUser(profile, null);
        cache.saveFlowerPopInfo(new FlowerPopInfo());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void savedRecordsAreReadBackAfterARestartOneRowEach() {
        UserCacheManager cache = UserCacheManager.getInstance();
        saveSignedIn(cache, "t1", user(0));
        // Saving twice under the same userId, and then saving the user again, must replace rows,
        // not add them. The counts below stay at one per type and the token read back is t2.
        saveSignedIn(cache, "t2", user(0));
        cache.saveUser(user(1));
        shadowOf(getMainLooper()).idle();

        UserCacheManager restarted = restart();
        assertEquals("t2", restarted.getAccount().getToken());
        assertEquals("u1", restarted.getAppConfig().getUserId());
        // The VIP flag comes from the last saved user (status 1), not the earlier status 0 users.
        assertTrue(restarted.isVip());
        assertNotNull(restarted.getFlowerPop());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(LoginInfo.class).findAll().size());
        assertEquals(1, realm.where(LiveRoomInfo.class).findAll().size());
        assertEquals(1, realm.where(UserProfile.class).findAll().size());
        assertEquals(1, realm.where(FlowerPopInfo.class).findAll().size());
    }

    @Test
    public void clearAllForgetsAccountConfigAndUserButKeepsTheFlowerPop() {
        UserCacheManager cache = UserCacheManager.getInstance();
        saveSignedIn(cache, "t1", user(2));
        // Status 2 is not counted as VIP, even before anything is cleared.
        assertFalse(cache.isVip());

        // clearAll drops the account, config and user rows, but the flower pop row survives the
        // restart.
        cache.clearAll();
        UserCacheManager restarted = restart();
        assertNull(restarted.getAccount());
        assertNull(restarted.getAppConfig());
        assertNull(restarted.getUser());
        assertNotNull(restarted.getFlowerPop());
    }

    @Test
    public void adItemsStayInTheMemoryRealmUntilDeleted() {
        AdItem item = new AdItem();
        item.userid = "ad1";
        // as HomListAdapter.openProfile writes it
        RealmManager.getMemoryRealm().executeTransaction(realm -> realm.copyToRealm(item));
        UserCacheManager cache = UserCacheManager.getInstance();
        AdItem found = cache.getAdItemByUserId("ad1");
        assertEquals("ad1", found.userid);

        cache.deleteByUserId("ad1");
        // After deletion the lookup returns null.
        assertNull(cache.getAdItemByUserId("ad1"));
        // The object returned earlier is still readable after its row is gone, so it does not
        // depend on that row.
        assertEquals("ad1", found.userid);
    }
}
