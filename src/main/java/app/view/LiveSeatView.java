package app.view;

import live.CoinData;
import live.HomeData;

/**
 * Seat updates and seat requests.
 */
public interface LiveSeatView extends base.BaseView {
    void onSeatUpdated(HomeData data);
    void onSeatRequest(CoinData data);
}
