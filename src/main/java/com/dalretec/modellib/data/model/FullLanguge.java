package com.dalretec.modellib.data.model;

/**
 * One entry of the full language list.
 */
public class FullLanguge {
}
