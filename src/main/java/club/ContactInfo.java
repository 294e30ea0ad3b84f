package club;

/**
 * The contact picked in a club's contact list (app.view.ContactView.onContactSelected); nothing builds one yet.
 */
public class ContactInfo {
}
