package app.live;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's own info in the login answer: whether the user's income is counted in
 * diamonds (1).
 */
public class UserInfo {
    @SerializedName("is_go_diamonds_record")
    public int isGoDiamondsRecord;

    public int getIsGoDiamondsRecord() {
        return isGoDiamondsRecord;
    }
}
