package io.realm;

import app.live.AdItem;
import app.live.FloatAd;

/**
 * Accessor contract of the AdData Realm model (ad data: its items, float ad, local key and
 * timestamp).
 */
public interface THwbv_2 {
    FloatAd Id8DM();

    void Lkt3leC(FloatAd value);

    String M5d0xpQNE();

    RealmList<AdItem> QcpYLPaME();

    void VcV1L79q(RealmList<AdItem> value);

    void iOdY(String value);

    long mk7Z();

    void nXfQLB(long value);
}
