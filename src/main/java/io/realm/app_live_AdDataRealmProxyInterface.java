package io.realm;

import app.live.AdItem;
import app.live.FloatAd;

/**
 * Accessor contract of the AdData Realm model (ad data: its items, float ad, local key and
 * timestamp).
 */
public interface app_live_AdDataRealmProxyInterface {
    /**
     * Realm's proxy implements these pairs. Each name after the $ must match a field of AdData.
     */
    FloatAd realmGet$floatAd();

    void realmSet$floatAd(FloatAd value);

    String realmGet$localKey();

    RealmList<AdItem> realmGet$data();

    void realmSet$data(RealmList<AdItem> value);

    void realmSet$localKey(String value);

    long realmGet$timestamp();

    void realmSet$timestamp(long value);
}
