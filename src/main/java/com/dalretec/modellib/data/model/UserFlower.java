package com.dalretec.modellib.data.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * One user's answer to the send-flower popup: whether it should still show, and when it was last
 * answered.
 */
@Getter
@Setter
public class UserFlower extends RealmObject {
    /**
     * This is the user the answer belongs to. Lombok generates the getters and setters.
     */
    public String userId;
    public boolean showPopup;
    public long time;
}
