package com.dalretec.modellib.data.model;

/**
 * The paid call session that the server opened: the code that confirms it, and the caller's coins
 * left.
 */
public class JoinInfo {
    public String verifycode;
    public String coins;
}
