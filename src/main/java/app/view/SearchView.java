/*
 * Shows search results as app.live.AdItem entries, or an error.
 */
package app.view;

import java.util.List;

public interface SearchView extends base.BaseView {
    void showSearchError(String msg);
    void showSearchResults(List<app.live.AdItem> items);
}
