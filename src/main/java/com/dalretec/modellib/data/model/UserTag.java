package com.dalretec.modellib.data.model;

/**
 * A tag on a user: its text and its background colour ("#RRGGBB").
 */
public class UserTag {

    public String name;
    /**
     * Kept as sent. This class neither checks nor parses the colour.
     */
    public String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
