/*
 * Caches the signed-in account, the current user and the app config both in fields and in the
 * default Realm, while ad items live in the shared in-memory realm. Getters return the field when
 * set and otherwise copy the first stored row out of Realm into it, so later calls skip the
 * database. Most savers set the field at once and replace the stored row in an async transaction,
 * so a read right after a save sees the field before the write lands. clearAll empties the three
 * tables and fields together.
 */
package app.db;

import com.dalretec.modellib.data.model.FlowerPopInfo;

import io.realm.Realm;
import io.realm.RealmResults;

import app.live.AdItem;
import app.live.LiveRoomInfo;
import app.live.LoginInfo;
import app.live.UserProfile;

public class UserCacheManager {
    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    public static UserCacheManager instance;

    public LoginInfo account;
    /**
     * Volatile because storeUser can assign it from the Realm background thread of an async
     * transaction while other threads read it.
     */
    public volatile LiveRoomInfo user;
    public UserProfile appConfig;

    public static UserCacheManager getInstance() {
        if (instance == null) {
            synchronized (UserCacheManager.class) {
                if (instance == null) {
                    instance = new UserCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs synchronously on the calling thread and keeps at most one FlowerPopInfo row: when any
     * exists, all rows are deleted before the new one is copied in.
     */
    public void saveFlowerPopInfo(final FlowerPopInfo flowerPop) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                FlowerPopInfo pop = realm.where(FlowerPopInfo.class).findFirst();

                if (pop != null) {
                    pop.delete();
                    realm.delete(FlowerPopInfo.class);
                    realm.copyToRealmOrUpdate(flowerPop);
                } else {
                    realm.copyToRealm(flowerPop);
                }

            }
        });
        realm.close();
    }

    /**
     * Sets appConfig immediately but writes on a Realm background thread; a non-null user is
     * replaced inside the same transaction through storeUser.
     */
    public void saveAppConfigAndUser(final UserProfile appConfig, final LiveRoomInfo user) {
        this.appConfig = appConfig;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserProfile oldAppConfig = realm.where(UserProfile.class).findFirst();
                if (oldAppConfig != null) {
                    oldAppConfig.delete();
                }

                realm.copyToRealmOrUpdate(appConfig);

                if (user != null) {
                    storeUser(user);
                }
            }
        });

        realm.close();
    }

    /**
     * With several ads for one userid the last result is returned, copied out so the caller gets a
     * detached object; no match gives null.
     */
    public AdItem getAdItemByUserId(final String userId) {

        RealmResults<AdItem> rlt = RealmManager.getMemoryRealm().where(AdItem.class).equalTo("userid", userId).findAll();
        AdItem adItem = rlt.isEmpty() ? null : rlt.last();
        return adItem == null ? null : RealmManager.getMemoryRealm().copyFromRealm(adItem);
    }

    /**
     * Does the same replace as storeUser but in an async transaction; passing null clears both the
     * field and the stored user.
     */
    public void saveUser(final LiveRoomInfo user) {
        this.user = user;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                LiveRoomInfo oldUser = realm.where(LiveRoomInfo.class).findFirst();
                if (oldUser != null) {
                    oldUser.delete();
                }

                if (user != null) {
                    // The same preparation storeUser applies, so both paths store the user alike.
                    user.prepareForSave();
                    realm.copyToRealmOrUpdate(user);
                }
            }
        });

        realm.close();
    }

    /**
     * Stores the account and its user in one background transaction; a null account only sets the
     * field to null and leaves stored rows untouched.
     */
    public void updateAccount(final LoginInfo account) {
        this.account = account;

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (account == null) return;

                // Runs inside this transaction, as storeUser requires, and also overwrites the
                // user field.
                storeUser(account.getUser());
                realm.copyToRealmOrUpdate(account);
            }
        });

        realm.close();
    }

    /**
     * The stored row is copied out so the cached object stays usable after the realm closes; with
     * no stored row it returns null and queries again on the next call.
     */
    public LiveRoomInfo getUser() {
        if (user == null) {
            Realm realm = Realm.getDefaultInstance();
            LiveRoomInfo cache = realm.where(LiveRoomInfo.class).findFirst();
            if (cache != null) {
                user = realm.copyFromRealm(cache);
            }
            realm.close();
        }

        return user;
    }

    /**
     * Unlike the other getters it keeps no field and reads Realm on every call.
     */
    public FlowerPopInfo getFlowerPop() {
        Realm realm = Realm.getDefaultInstance();

        FlowerPopInfo pop = realm.where(FlowerPopInfo.class).findFirst();
        FlowerPopInfo rlt = pop == null ? null : realm.copyFromRealm(pop);
        realm.close();
        return rlt;
    }

    public UserProfile getAppConfig() {
        if (appConfig == null) {
            Realm realm = Realm.getDefaultInstance();
            UserProfile cache = realm.where(UserProfile.class).findFirst();
            if (cache != null) {
                appConfig = realm.copyFromRealm(cache);
            }
            realm.close();
        }

        return appConfig;
    }

    /**
     * Must be called inside a realm transaction, since it writes without opening one; the realm
     * instance it opens is closed when it is done.
     */
    public final void storeUser(LiveRoomInfo user) {
        this.user = user;
        Realm realm = Realm.getDefaultInstance();
        // On a thread already inside a transaction, Realm hands back that same instance, so the
        // close below only releases this extra reference.
        LiveRoomInfo oldUser = realm.where(LiveRoomInfo.class).findFirst();
        if (oldUser != null) {
            oldUser.delete();
        }

        if (user != null) {
            user.prepareForSave();
            realm.copyToRealmOrUpdate(user);
        }
        realm.close();
    }

    public LoginInfo getAccount() {
        if (account == null) {
            Realm realm = Realm.getDefaultInstance();
            LoginInfo cache = realm.where(LoginInfo.class).findFirst();
            if (cache != null) {
                account = realm.copyFromRealm(cache);
            }
            realm.close();
        }
        return account;
    }

    /**
     * Deletes synchronously through the shared in-memory instance, so it has to be called on the
     * thread that first opened it.
     */
    public void deleteByUserId(final String userId) {
        RealmManager.getMemoryRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<AdItem> rlt = realm.where(AdItem.class).equalTo("userid", userId).findAll();
                if (!rlt.isEmpty()) {
                    for (AdItem item :
                            rlt) {
                        item.delete();
                    }
                }
            }
        });

    }

    /**
     * VIP means vip info with status 1; a missing user or missing vip info gives false.
     */
    public boolean isVip() {
        if (user == null) {
            getUser();
        }

        return user != null && user.getVipInfo() != null && user.getVipInfo().getStatus() == 1;
    }

    /**
     * Runs synchronously; FlowerPopInfo rows and in-memory ads are left as they are.
     */
    public void clearAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(LoginInfo.class);
                realm.delete(UserProfile.class);
                realm.delete(LiveRoomInfo.class);
                account = null;
                appConfig = null;
                user = null;
            }
        });
        realm.close();
    }
}
