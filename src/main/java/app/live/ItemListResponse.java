/*
 * Gson wrapper, not stored in Realm, whose data key holds ListItem entries.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemListResponse {

    @SerializedName("data")
    public List<ListItem> data;
}
