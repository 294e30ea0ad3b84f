package com.netease.nim.rabbit;

/**
 * The running call's settings: who is called, the call type and the seconds connected so far.
 */
public class AvCallConfig {
    public String accid;
    public String userName;
    public int callType;
    /**
     * Whole seconds connected. The call screen's ticker adds one each second.
     */
    public int callTime;
}
