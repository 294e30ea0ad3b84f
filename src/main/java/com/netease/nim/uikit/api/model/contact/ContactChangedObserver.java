/*
 * Each method receives the accounts that one change touched: friend updates, friend deletions,
 * blacklist additions or removals.
 */
package com.netease.nim.uikit.api.model.contact;

import java.util.List;

/**
 * Friend and blacklist changes.
 */
public interface ContactChangedObserver {
    void onAddedOrUpdatedFriends(List<String> accounts);

    void onDeletedFriends(List<String> accounts);

    void onAddUserToBlackList(List<String> account);

    void onRemoveUserFromBlackList(List<String> account);
}
