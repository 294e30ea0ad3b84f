package io.realm;

/**
 * Accessor contract of the PaymentAccount Realm model (the two payout accounts).
 */
public interface app_live_PaymentAccountRealmProxyInterface {
    /**
     * Both payout accounts are Strings, each with its own getter and setter pair.
     */
    void realmSet$alipay(String value);

    void realmSet$wx(String value);

    String realmGet$wx();

    String realmGet$alipay();
}
