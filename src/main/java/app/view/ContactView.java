/*
 * Contact screen callbacks: a refreshing flag, an empty state, selecting a ContactInfo, a
 * ContactEntry list, and errors.
 */
package app.view;

import java.util.List;

public interface ContactView extends base.BaseView {
    void setRefreshing(boolean refreshing);
    void onContactsEmpty();
    void onContactSelected(club.ContactInfo item);

    void showContacts(List<club.ContactEntry> items);
    void showContactError(String msg);
}
