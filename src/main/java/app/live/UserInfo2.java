package app.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.rmXJJQ_2;

/**
 * Realm model stored under the primary key version; Gson fills the other fields from their
 * serialized names.
 */
public class UserInfo2 extends RealmObject implements rmXJJQ_2 {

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
     * Primary key; two objects with the same version collide when copied into Realm.
     */
    @Expose
    @PrimaryKey
    public long version;

    /**
     * Proxies get their object context injected before any accessor runs, so the setter below
     * writes through Realm when managed.
     */
    public UserInfo2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every new instance starts with version 1, so unmanaged copies share that primary key
        // unless it is set again.
        NTUl(1L);
    }

    @Override
    public int KGTkV() {
        return msgAccept;
    }

    @Override
    public void NTUl(long value) {
        version = value;
    }

    @Override
    public void PMzxQrdIs(int msgCharge) {
        this.msgCharge = msgCharge;
    }

    @Override
    public long PRd6hT4ey() {
        return version;
    }

    @Override
    public int QszYu() {
        return junior;
    }

    @Override
    public void VUMgh8(int value) {
        msgAccept = value;
    }

    @Override
    public String aurb() {
        return userId;
    }

    @Override
    public void brEESbXYw(String value) {
        isSayHello = value;
    }

    @Override
    public String fbFP() {
        return isSayHello;
    }

    @Override
    public int j7DUO0Kx() {
        return msgCharge;
    }

    @Override
    public void tKplvU(String userId) {
        this.userId = userId;
    }

    @Override
    public void tsstLB(int callAccept) {
        this.callAccept = callAccept;
    }

    @Override
    public int uHE9i43a2p() {
        return callAccept;
    }

    @Override
    public void wnZuX6(int junior) {
        this.junior = junior;
    }

    /** The readable names that the screens call; they go through the accessors above. */
    public int getJunior() {
        return QszYu();
    }

    public int getCallAccept() {
        return uHE9i43a2p();
    }

    public void setCallAccept(int callAccept) {
        tsstLB(callAccept);
    }

    public int getMsgAccept() {
        return KGTkV();
    }

    public void setMsgAccept(int msgAccept) {
        VUMgh8(msgAccept);
    }
}
