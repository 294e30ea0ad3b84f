package io.realm;

/**
 * Accessor contract of the UserStats Realm model (per-user counters).
 */
public interface pR4pT2WT_2 {
    void BHOmbqhNv(String value);

    String HDffUkcWe();

    void I2vF(int value);

    int SC09();

    void WY9m(int value);

    String Yxrwb();

    int aXyR1Tu();

    String c2ndMrtAJ7();

    void f476S8K(String value);

    void rUWC(String value);

    String xBfEbTgv2M();

    void zZzD(String value);
}
