package io.realm;

/**
 * Accessor contract of the PaymentAccount Realm model (the two payout accounts).
 */
public interface j2nZn_2 {
    void RhWK(String value);

    void SouFpNN3(String value);

    String ZLa3pDc();

    String d7WMn();
}
