/*
 * Shows the mic seat list and reports single seat state changes.
 */
package app.view;

import java.util.List;

public interface MicSeatView extends base.BaseView {
    void showMicSeats(List<seat.MicSeatInfo> items);
    void onMicSeatChanged(live.MicSeatState item);
}
