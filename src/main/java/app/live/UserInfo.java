package app.live;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's own info in the login answer: whether the user's income is counted in
 * diamonds (1), the user's sex (1: male).
 */
public class UserInfo {
    public int sex;

    /**
     * This stays 0 unless the server sends 1, since Gson leaves a missing int at 0.
     */
    @SerializedName("is_go_diamonds_record")
    public int isGoDiamondsRecord;

    public int getIsGoDiamondsRecord() {
        return isGoDiamondsRecord;
    }

    public int getSex() {
        return sex;
    }
}
