/*
 * Realm-stored user settings read from JSON: a user id, ints for junior, callaccept, msgaccept and
 * msgcharge, and is_say_hello kept as a String. The constructor gives each instance version 1, and
 * version is the primary key, so instances built that way share one key. The readable getters and
 * setters at the end go through the realm accessors, so managed objects read and write the
 * database.
 */
package app.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_live_UserInfo2RealmProxyInterface;

public class UserInfo2 extends RealmObject implements app_live_UserInfo2RealmProxyInterface {

    @SerializedName("userid")
    public String userId;

    @SerializedName("junior")
    public int junior;

    @SerializedName("callaccept")
    public int callAccept;

    @SerializedName("msgaccept")
    public int msgAccept;

    @SerializedName("msgcharge")
    public int msgCharge;

    @SerializedName("is_say_hello")
    public String isSayHello;

    /**
     * Has no serialized name, so Gson maps it by the key version. Because it is the primary key,
     * it decides which stored row a copy matches.
     */
    @Expose
    @PrimaryKey
    public long version;

    public UserInfo2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after context injection so that a proxy takes the write through its accessor.
        // Because every instance starts at 1, two of them cannot be stored as separate rows.
        realmSet$version(1L);
    }

    @Override
    public int realmGet$msgAccept() {
        return msgAccept;
    }

    @Override
    public void realmSet$version(long value) {
        version = value;
    }

    @Override
    public void realmSet$msgCharge(int msgCharge) {
        this.msgCharge = msgCharge;
    }

    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public int realmGet$junior() {
        return junior;
    }

    @Override
    public void realmSet$msgAccept(int value) {
        msgAccept = value;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$isSayHello(String value) {
        isSayHello = value;
    }

    @Override
    public String realmGet$isSayHello() {
        return isSayHello;
    }

    @Override
    public int realmGet$msgCharge() {
        return msgCharge;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$callAccept(int callAccept) {
        this.callAccept = callAccept;
    }

    @Override
    public int realmGet$callAccept() {
        return callAccept;
    }

    @Override
    public void realmSet$junior(int junior) {
        this.junior = junior;
    }

    /** The readable names that the screens call; they go through the accessors above. */
    public int getJunior() {
        return realmGet$junior();
    }

    public int getCallAccept() {
        return realmGet$callAccept();
    }

    /**
     * On a managed object this write, like the one in setMsgAccept, has to happen inside a Realm
     * write transaction.
     */
    public void setCallAccept(int callAccept) {
        realmSet$callAccept(callAccept);
    }

    public int getMsgAccept() {
        return realmGet$msgAccept();
    }

    public void setMsgAccept(int msgAccept) {
        realmSet$msgAccept(msgAccept);
    }
}
