/*
 * Contact list callbacks for error and tip text, selecting a ClubConnectResult, and the empty,
 * refreshed, loading and closed states.
 */
package app.view;

public interface ContactListView extends base.BaseView {
    void showContactListError(String msg);
    void showContactListTip(String msg);
    void onContactSelected(club.ClubConnectResult item);
    void onContactListEmpty();

    void onContactListRefreshed();
    void onContactListLoading();
    void onContactListClosed();
}
