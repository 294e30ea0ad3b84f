/*
 * One callback delivering a live.VoteDetail item.
 */
package app.view;

public interface VoteResultView extends base.BaseView {
    void showVoteDetail(live.VoteDetail item);
}
