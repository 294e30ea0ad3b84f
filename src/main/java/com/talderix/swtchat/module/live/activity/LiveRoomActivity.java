/*
 * Joins a live room's team chat from the team_id extra and prints each incoming message of that
 * team into one text view. onCreate reads the extra and finds the view before it registers the
 * observer and joins, because onMessageReceived reads both fields; backAndFinish just closes the
 * screen.
 */
package com.talderix.swtchat.module.live.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talderix.swtchat.R;

import java.util.List;

/**
 * A live room: joins the room's team chat given as an extra, and shows the team's messages.
 */
public class LiveRoomActivity extends TActivity {
    public static final String EXTRA_TEAM_ID = "team_id";

    private String teamId;
    private TextView messagesView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        messagesView = findView(R.id.tv_live_messages);
        registerTeamUpdateObserver(true);
        joinTeam(teamId);
        startSnapshotTimer();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_room;
    }

    @Override
    public void refreshRoomState() {
    }

    @Override
    public void backAndFinish() {
        finish();
    }

    @Override
    public void onMessageReceived(List<IMMessage> messages) {
        // Messages from other sessions are skipped. A team message from account a1 with content hi
        // adds the line "a1: hi".
        for (IMMessage message : messages) {
            if (message.getSessionType() == SessionTypeEnum.Team && teamId.equals(message.getSessionId())) {
                messagesView.append(message.getFromAccount() + ": " + message.getContent() + "\n");
            }
        }
    }
}
