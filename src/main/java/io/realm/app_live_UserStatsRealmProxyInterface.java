/*
 * Declares the get and set pair that Realm's proxy implements for each of six UserStats fields.
 */
package io.realm;

/**
 * Accessor contract of the UserStats Realm model (per-user counters).
 */
public interface app_live_UserStatsRealmProxyInterface {
    void realmSet$lookMeUrl(String value);

    String realmGet$lookMeUrl();

    void realmSet$guardMe(int value);

    int realmGet$iguard();

    void realmSet$iguard(int value);

    /**
     * follows, funs and lookMeNum are stored as Strings, while guardMe and iguard are ints.
     */
    String realmGet$follows();

    int realmGet$guardMe();

    String realmGet$funs();

    void realmSet$follows(String value);

    void realmSet$lookMeNum(String value);

    String realmGet$lookMeNum();

    void realmSet$funs(String value);
}
