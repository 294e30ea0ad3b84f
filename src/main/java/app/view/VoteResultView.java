package app.view;

/**
 * Shows vote details.
 */
public interface VoteResultView extends base.MvpView {
    void showVoteDetail(live.VoteDetail item);
}
