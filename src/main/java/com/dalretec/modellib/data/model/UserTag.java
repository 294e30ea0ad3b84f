package com.dalretec.modellib.data.model;

/**
 * A tag on a user.
 */
public class UserTag {
}
