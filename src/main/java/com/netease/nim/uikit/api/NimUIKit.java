/*
 * Each getter creates its object on the first call and returns that same object afterwards. The
 * getters are static synchronized on NimUIKit, so threads calling at once still get a single
 * instance. Nothing resets these fields, so each object lasts for the life of the process.
 */
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;

/**
 * The UI kit's entry: its team provider and the team and contact change observables.
 */
public class NimUIKit {
    private static TeamProvider teamProvider;
    private static TeamChangedObservable teamChangedObservable;
    private static ContactChangedObservable contactChangedObservable;

    public static synchronized TeamProvider getTeamProvider() {
        if (teamProvider == null) {
            teamProvider = new TeamProvider();
        }
        return teamProvider;
    }

    public static synchronized TeamChangedObservable getTeamChangedObservable() {
        if (teamChangedObservable == null) {
            teamChangedObservable = new TeamChangedObservable();
        }
        return teamChangedObservable;
    }

    public static synchronized ContactChangedObservable getContactChangedObservable() {
        if (contactChangedObservable == null) {
            contactChangedObservable = new ContactChangedObservable();
        }
        return contactChangedObservable;
    }
}
