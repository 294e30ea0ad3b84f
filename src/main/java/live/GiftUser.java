package live;

/**
 * A user a gift can be given to in a live room (app.view.GiftView.showGiftUsers); nothing builds one yet.
 */
public class GiftUser {
}
