/*
 * Declares one String getter and setter plus a RealmList<DynamicModel> getter and setter.
 */
package io.realm;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;

public interface SNLqhnxdb_2 {
    String M5d0xpQNE();

    void TpXZ(RealmList<DynamicModel> value);

    RealmList<DynamicModel> gWCCEnYRN();

    void iOdY(String value);
}
