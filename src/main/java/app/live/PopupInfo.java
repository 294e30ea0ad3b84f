/*
 * Gson holder for a popup: count_down stays a String, content arrives as a list of lines, and btn
 * fills button.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopupInfo {

    @SerializedName("count_down")
    public String countDown;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("content")
    public List<String> contentLines;
    @SerializedName("btn")
    public String button;
}
