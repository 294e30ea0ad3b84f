package io.realm;

/**
 * Accessor contract of the Banner2 Realm model (a banner: name, description and image).
 */
public interface app_live_Banner2RealmProxyInterface {
    /**
     * All three banner fields are Strings. Realm's proxy implements each getter and setter.
     */
    void realmSet$image(String value);

    String realmGet$name();

    String realmGet$desc();

    void realmSet$name(String value);

    void realmSet$desc(String value);

    String realmGet$image();
}
