/*
 * Plain Gson holder, not stored in Realm, for a describe text plus a second text and its target.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

public class DescribeInfo {

    @SerializedName("describe")
    public String describe;
    @SerializedName("describe_two")
    public String describeTwo;
    @SerializedName("describe_two_target")
    public String describeTwoTarget;
}
