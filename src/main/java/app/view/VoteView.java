package app.view;

/**
 * Shows the result of a vote.
 */
public interface VoteView extends base.MvpView {
    void showVoteResult(live.VoteResult item);
}
