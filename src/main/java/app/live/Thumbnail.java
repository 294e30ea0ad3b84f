package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.JFkzoL_2;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of an image with its size, level and value; the label can also be given at
 * construction.
 */
public class Thumbnail extends RealmObject implements JFkzoL_2 {

    @SerializedName("src")
    public String src;

    @SerializedName("label")
    public String label;

    /**
     * Level, width, height and value are ints, so missing keys leave 0.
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

    public Thumbnail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The context is injected before LRWoW so that the label is written through Realm on a managed
     * proxy.
     */
    public Thumbnail(String label) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        LRWoW(label);
    }

    @Override
    public int DGTHc() {
        return height;
    }

    @Override
    public void DHXl(int height) {
        this.height = height;
    }

    @Override
    public String Icgwhzh() {
        return src;
    }

    @Override
    public String J6sy3kP() {
        return label;
    }

    @Override
    public void LRWoW(String label) {
        this.label = label;
    }

    @Override
    public void Lg2d7dpV5(int width) {
        this.width = width;
    }

    @Override
    public int N3OX() {
        return width;
    }

    @Override
    public int NI3wRHVCD() {
        return level;
    }

    @Override
    public int PGvX7B() {
        return value;
    }

    @Override
    public String UAyM() {
        return name;
    }

    @Override
    public void UaLMHDbZ5J(int newValue) {
        value = newValue;
    }

    @Override
    public void dvnZ(String newName) {
        name = newName;
    }

    @Override
    public void eFh5(int level) {
        this.level = level;
    }

    @Override
    public void gwVk(String newSrc) {
        src = newSrc;
    }
}
