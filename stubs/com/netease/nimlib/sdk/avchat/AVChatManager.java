package com.netease.nimlib.sdk.avchat;

/**
 * Stands in for NetEase AV chat SDK's AVChatManager (not served by any registry), a device: no
 * call engine runs here, so no state is ever reported and an observer needs no keeping.
 */
public final class AVChatManager {
    private static final AVChatManager instance = new AVChatManager();

    private AVChatManager() {
    }

    public static AVChatManager getInstance() {
        return instance;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
    }
}
