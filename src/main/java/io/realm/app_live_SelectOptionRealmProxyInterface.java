package io.realm;

/**
 * Accessor contract of the SelectOption Realm model (a selectable option: cid, names,
 * descriptions, selected flag and position).
 */
public interface app_live_SelectOptionRealmProxyInterface {
    /**
     * selected and position are ints, so selected is not a boolean. cid, name, desc and extdesc
     * are Strings.
     */
    String realmGet$cid();

    String realmGet$extdesc();

    void realmSet$position(int value);

    String realmGet$name();

    void realmSet$extdesc(String value);

    void realmSet$cid(String value);

    String realmGet$desc();

    int realmGet$selected();

    int realmGet$position();

    void realmSet$name(String value);

    void realmSet$selected(int value);

    void realmSet$desc(String value);
}
