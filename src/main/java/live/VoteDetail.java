package live;

/**
 * The details of a live room vote (app.view.VoteResultView); nothing builds one yet.
 */
public class VoteDetail {
}
