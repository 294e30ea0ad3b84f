package com.netease.nim.demo.avchat;

/**
 * Whether a call is running now; the call screen sets it while it is open.
 */
public class AVChatProfile {
    private static final AVChatProfile INSTANCE = new AVChatProfile();
    private boolean isAVChatting = false;

    public static AVChatProfile getInstance() {
        return INSTANCE;
    }

    public boolean isAVChatting() {
        return isAVChatting;
    }

    /**
     * The call screen sets this true when it starts and false in its onDestroy.
     */
    public void setAVChatting(boolean chatting) {
        isAVChatting = chatting;
    }
}
