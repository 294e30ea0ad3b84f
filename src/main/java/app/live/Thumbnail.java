/*
 * Realm-stored image entry as read from JSON: a source string, label and name, and int level,
 * width, height and value. Besides the no-argument constructor, a second constructor builds an
 * entry that carries only a label. The realmGet$ and realmSet$ pairs are the accessors that
 * Realm's proxy overrides on a managed copy.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.app_live_ThumbnailRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Thumbnail extends RealmObject implements app_live_ThumbnailRealmProxyInterface {

    @SerializedName("src")
    public String src;

    @SerializedName("label")
    public String label;

    /**
     * level, width, height and value are ints, so a missing key leaves 0 rather than null.
     */
    @SerializedName("level")
    public int level;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("value")
    public int value;

    @SerializedName("name")
    public String name;

    /**
     * Realm needs this public no-argument constructor because the class also declares the labelled
     * one.
     */
    public Thumbnail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The context is injected before realmSet$label so that the label is written through Realm on
     * a managed proxy.
     */
    public Thumbnail(String label) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every other field keeps its default, so new Thumbnail("HD") has src and name null and
        // width, height, level and value at 0.
        realmSet$label(label);
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public String realmGet$src() {
        return src;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public int realmGet$value() {
        return value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$value(int newValue) {
        value = newValue;
    }

    @Override
    public void realmSet$name(String newName) {
        name = newName;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$src(String newSrc) {
        src = newSrc;
    }
}
