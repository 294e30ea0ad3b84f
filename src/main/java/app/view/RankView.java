/*
 * Shows a BlogCommentNotice ranking or an error, and takes item clicks with a position.
 */
package app.view;

import java.util.List;

public interface RankView extends base.BaseView {
    void onRankItemClick(blog.BlogDetail item, int position);

    void showRankList(List<blog.BlogCommentNotice> items);
    void showRankError(String msg);
}
