/*
 * Realm-stored pair of account strings read from the wx and alipay keys, with the accessors that
 * Realm's proxy overrides.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class PaymentAccount extends RealmObject implements io.realm.app_live_PaymentAccountRealmProxyInterface {

    /**
     * Both fields are plain strings and are null when their key is absent; nothing here checks
     * their format.
     */
    @SerializedName("wx")
    public String wx;
    @SerializedName("alipay")
    public String alipay;

    public PaymentAccount() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$alipay(String alipay) {
        this.alipay = alipay;
    }

    @Override
    public void realmSet$wx(String value) {
        wx = value;
    }

    @Override
    public String realmGet$wx() {
        return wx;
    }

    @Override
    public String realmGet$alipay() {
        return alipay;
    }
}
