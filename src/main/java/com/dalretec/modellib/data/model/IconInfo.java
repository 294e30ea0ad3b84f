package com.dalretec.modellib.data.model;

/**
 * A label icon shown beside a user.
 */
public class IconInfo {
}
