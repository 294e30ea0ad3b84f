/*
 * Shows club seats and reports a seat change by account and position.
 */
package app.view;

import java.util.List;

public interface SeatListView extends base.BaseView {
    void showSeats(List<club.SeatItem> items);
    void onSeatChanged(String account, int position);
}
