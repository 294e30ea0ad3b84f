package club;

/**
 * One row of a club's contact list (app.view.ContactView.showContacts); nothing builds one yet.
 */
public class ContactEntry {
}
