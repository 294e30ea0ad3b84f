package app.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of one selectable option; selected comes from JSON as an int flag.
 */
public class SelectOption extends RealmObject implements io.realm.suLnG3_2 {
    @SerializedName("cid")
    public String cid;

    @SerializedName("extdesc")
    public String extdesc;

    @SerializedName("name")
    public String name;

    @SerializedName("desc")
    public String desc;

    @SerializedName("selected")
    public int selected;

    /**
     * Has no serialized name, so Gson maps it by the field name "position"; set locally through
     * TpbAI.
     */
    @Expose
    public int position;

    /**
     * Proxy instances receive their Realm context before accessor use.
     */
    public SelectOption() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String MdOjh() {
        return cid;
    }

    @Override
    public String Nm2mksW() {
        return extdesc;
    }

    @Override
    public void TpbAI(int value) {
        position = value;
    }

    @Override
    public String UAyM() {
        return name;
    }

    @Override
    public void XhpN(String extdesc) {
        this.extdesc = extdesc;
    }

    @Override
    public void Ymq7qO(String value) {
        cid = value;
    }

    @Override
    public String Z4bFRR() {
        return desc;
    }

    @Override
    public int aLQKINl() {
        return selected;
    }

    @Override
    public int cATleDEzU() {
        return position;
    }

    @Override
    public void dvnZ(String name) {
        this.name = name;
    }

    @Override
    public void ifgcrTQ0CV(int selected) {
        this.selected = selected;
    }

    @Override
    public void kFmYy49v(String value) {
        desc = value;
    }
}
