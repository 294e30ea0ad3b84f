package club;

/**
 * One seat of a club room (app.view.SeatListView.showSeats); nothing builds one yet.
 */
public class SeatItem {
}
