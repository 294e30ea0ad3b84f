/*
 * Seat updates arrive as HomeData, seat requests as CoinData.
 */
package app.view;

import model.CoinData;
import model.HomeData;

public interface LiveSeatView extends base.BaseView {
    void onSeatUpdated(HomeData data);
    void onSeatRequest(CoinData data);
}
