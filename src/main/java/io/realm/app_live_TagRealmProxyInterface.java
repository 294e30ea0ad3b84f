package io.realm;

/**
 * Accessor contract of the Tag Realm model (a tag: id and name).
 */
public interface app_live_TagRealmProxyInterface {
    /**
     * tagId and name are both Strings, each with its own getter and setter.
     */
    String realmGet$name();

    String realmGet$tagId();

    void realmSet$name(String value);

    void realmSet$tagId(String value);
}
