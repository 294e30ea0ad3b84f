/*
 * One callback delivering a live.VoteResult item.
 */
package app.view;

public interface VoteView extends base.BaseView {
    void showVoteResult(live.VoteResult item);
}
