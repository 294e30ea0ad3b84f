package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * A text message of a live room (app.view.LiveChatView, LiveRoomListView, RedpacketView); nothing builds one yet.
 */
public class LiveTextMsg {
}
