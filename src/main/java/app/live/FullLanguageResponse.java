/*
 * Gson wrapper whose data key holds a list of FullLanguge entries.
 */
package app.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.FullLanguge;

import java.util.List;

public class FullLanguageResponse {

    @SerializedName("data")
    public List<FullLanguge> data;
}
