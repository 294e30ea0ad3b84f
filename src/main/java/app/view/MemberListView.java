/*
 * Shows members as a list of app.live.AdItem entries.
 */
package app.view;

import java.util.List;

public interface MemberListView extends base.BaseView {
    void showMembers(List<app.live.AdItem> items);
}
