package com.dalretec.modellib.data.model;

/**
 * A label icon shown beside a user: its picture, and its type ("1", "2": a label that asks for a
 * new verification); key names an app-config label ("wealth_3", "charm_2", "vip_1").
 */
public class IconInfo {

    public String key;
    public String url;
    public String type;
    /** The picture's size; 0 when unknown. */
    public int width;
    public int height;

    public String getKey() {
        return key;
    }

    public String getIconUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
