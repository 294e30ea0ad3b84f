package io.realm;

/**
 * Accessor contract of the Thumbnail Realm model (an image with its size, level, value, label and
 * name).
 */
public interface app_live_ThumbnailRealmProxyInterface {
    /**
     * width, height, level and value are ints. src, label and name are Strings.
     */
    int realmGet$height();

    void realmSet$height(int value);

    String realmGet$src();

    String realmGet$label();

    void realmSet$label(String value);

    void realmSet$width(int value);

    int realmGet$width();

    int realmGet$level();

    int realmGet$value();

    String realmGet$name();

    void realmSet$value(int value);

    void realmSet$name(String value);

    void realmSet$level(int value);

    void realmSet$src(String value);
}
