/*
 * Declares the get and set pair that Realm's generated proxy implements for each of the seven
 * stored fields of UserInfo2.
 */
package io.realm;

/**
 * Accessor contract of the UserInfo2 Realm model (user settings keyed by version).
 */
public interface app_live_UserInfo2RealmProxyInterface {
    int realmGet$msgAccept();

    void realmSet$version(long value);

    void realmSet$msgCharge(int value);

    long realmGet$version();

    int realmGet$junior();

    void realmSet$msgAccept(int value);

    String realmGet$userId();

    /**
     * isSayHello is stored as a String rather than a boolean, so both of its accessors pass text.
     */
    void realmSet$isSayHello(String value);

    String realmGet$isSayHello();

    int realmGet$msgCharge();

    void realmSet$userId(String value);

    void realmSet$callAccept(int value);

    int realmGet$callAccept();

    void realmSet$junior(int value);
}
