package com.dalretec.modellib.data.model.live;

/**
 * What a live room shares besides its share info (app.view.LiveChatView.showLiveShare); nothing builds one yet.
 */
public class LiveCommonInfo {
}
