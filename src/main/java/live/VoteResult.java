package live;

/**
 * The result of a live room vote (app.view.VoteView); nothing builds one yet.
 */
public class VoteResult {
}
