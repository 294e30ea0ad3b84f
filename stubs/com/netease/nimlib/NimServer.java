package com.netease.nimlib;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Not a NetEase class: the in-process IM server behind the stand-ins for NetEase's IM SDK
 * (com.netease.nimlib.sdk), which no registry serves. It holds the logged-in account, the teams
 * with their members and the registered observers, and routes messages and custom notifications
 * from the logged-in account to their recipients, who get them at their next login; it keeps the
 * messages of each P2P conversation. The app server stand-in creates teams here.
 */
public final class NimServer {
    public static volatile String account;
    public static final Map<String, Team> teams = new ConcurrentHashMap<>();
    public static final Map<String, Set<String>> members = new ConcurrentHashMap<>();
    public static final List<Observer<List<IMMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    public static final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private static final Map<String, List<Object>> inbox = new ConcurrentHashMap<>();
    /** The messages of each P2P conversation, by its two accounts, oldest first. */
    private static final Map<Set<String>, List<IMMessage>> conversations = new ConcurrentHashMap<>();

    private NimServer() {
    }

    public static Team createTeam(String teamId, String owner, int memberLimit) {
        Team team = new Team(teamId, memberLimit);
        teams.put(teamId, team);
        members.computeIfAbsent(teamId, k -> ConcurrentHashMap.newKeySet()).add(owner);
        return team;
    }

    /** Returns 200, or the SDK's code: 408 not logged in, 803 no such team, 804 not a member. */
    public static int send(String sessionId, boolean toTeam, Object item) {
        if (account == null) {
            return 408;
        }
        Collection<String> to = toTeam ? members.get(sessionId) : Collections.singleton(sessionId);
        if (to == null) {
            return 803;
        }
        if (toTeam && !to.contains(account)) {
            return 804;
        }
        for (String recipient : to) {
            if (!recipient.equals(account)) {
                inbox.computeIfAbsent(recipient, k -> new CopyOnWriteArrayList<>()).add(item);
            }
        }
        if (!toTeam && item instanceof IMMessage) {
            conversations.computeIfAbsent(pair(account, sessionId), k -> new CopyOnWriteArrayList<>()).add((IMMessage) item);
        }
        return 200;
    }

    /** The messages between the logged-in account and the other account, oldest first. */
    public static List<IMMessage> conversation(String other) {
        return conversations.getOrDefault(pair(account, other), Collections.emptyList());
    }

    private static Set<String> pair(String one, String other) {
        return new HashSet<>(Arrays.asList(one, other));
    }

    public static void login(String newAccount) {
        account = newAccount;
        List<Object> items = inbox.remove(newAccount);
        if (items == null) {
            return;
        }
        List<IMMessage> messages = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof IMMessage) {
                messages.add((IMMessage) item);
            } else {
                for (Observer<CustomNotification> observer : notificationObservers) {
                    observer.onEvent((CustomNotification) item);
                }
            }
        }
        if (!messages.isEmpty()) {
            for (Observer<List<IMMessage>> observer : messageObservers) {
                observer.onEvent(messages);
            }
        }
    }
}
