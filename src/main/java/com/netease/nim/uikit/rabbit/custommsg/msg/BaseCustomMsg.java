package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * A custom message carried as JSON in a custom notification; its type names what it is.
 */
public class BaseCustomMsg {
    /**
     * CustomMsgParser reads this to choose the class to parse into.
     */
    public String type;
}
