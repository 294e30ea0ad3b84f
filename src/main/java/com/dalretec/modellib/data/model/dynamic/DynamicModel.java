package com.dalretec.modellib.data.model.dynamic;

/**
 * One dynamic (blog post) of a user.
 */
public class DynamicModel {
}
