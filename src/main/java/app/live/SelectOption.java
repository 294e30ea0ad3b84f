/*
 * Realm-stored selectable option read from JSON: an id under cid, name, desc and extdesc, and
 * selected as an int, plus a position the app keeps for itself. The realmGet$ and realmSet$ pairs
 * are the accessors Realm's proxy overrides, so setting position on a managed option writes it to
 * the database.
 */
package app.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class SelectOption extends RealmObject implements io.realm.app_live_SelectOptionRealmProxyInterface {
    @SerializedName("cid")
    public String cid;

    @SerializedName("extdesc")
    public String extdesc;

    @SerializedName("name")
    public String name;

    @SerializedName("desc")
    public String desc;

    /**
     * Stays an int rather than a boolean, so any number the server sends is kept as it is.
     */
    @SerializedName("selected")
    public int selected;

    /**
     * Has no serialized name, so Gson maps it by the field name "position"; set locally through
     * realmSet$position.
     */
    @Expose
    public int position;

    public SelectOption() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$cid() {
        return cid;
    }

    @Override
    public String realmGet$extdesc() {
        return extdesc;
    }

    @Override
    public void realmSet$position(int value) {
        position = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$extdesc(String extdesc) {
        this.extdesc = extdesc;
    }

    @Override
    public void realmSet$cid(String value) {
        cid = value;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public int realmGet$selected() {
        return selected;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$selected(int selected) {
        this.selected = selected;
    }

    @Override
    public void realmSet$desc(String value) {
        desc = value;
    }
}
