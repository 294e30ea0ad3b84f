package com.dalretec.modellib.data.model;

import lombok.Getter;

/**
 * A topic that posts belong to.
 */
@Getter
public class CustomInfo {
    public String id;
    public String name;
}
