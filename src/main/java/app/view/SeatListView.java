package app.view;

import java.util.List;

/**
 * Seat list and per-account seat position changes.
 */
public interface SeatListView extends base.MvpView {
    void showSeats(List<club.SeatItem> items);
    void onSeatChanged(String account, int position);
}
