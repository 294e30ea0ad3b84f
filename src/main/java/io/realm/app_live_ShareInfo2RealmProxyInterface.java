package io.realm;

/**
 * Accessor contract of the ShareInfo2 Realm model (share data: dm, ca, code and info).
 */
public interface app_live_ShareInfo2RealmProxyInterface {
    /**
     * code is an int. info, caption and directMessage are Strings.
     */
    void realmSet$info(String value);

    void realmSet$code(int value);

    String realmGet$caption();

    void realmSet$directMessage(String value);

    void realmSet$caption(String value);

    int realmGet$code();

    String realmGet$info();

    String realmGet$directMessage();
}
