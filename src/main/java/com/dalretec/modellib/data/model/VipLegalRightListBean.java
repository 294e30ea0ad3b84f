package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain Gson holder for one VIP right: its icon and title, and the info shown when it is tapped.
 */
public class VipLegalRightListBean {

    @SerializedName("icon")
    public String icon;
    @SerializedName("title")
    public String title;
    /**
     * Null when open_info is missing, so check it before showing the tapped info.
     */
    @SerializedName("open_info")
    public VipOpenInfoBean openInfo;
}
