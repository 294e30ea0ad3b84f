package com.dalretec.modellib.data.model;

import java.io.Serializable;

/**
 * A user as a third-party sign-in hands it over: the nickname and avatar to start the profile
 * with.
 */
public abstract class TPUserInfo implements Serializable {
    /**
     * Plain public fields. They stay null until the sign-in fills them in.
     */
    public String nickname;
    public String headUrl;
}
