package blog;

/**
 * One row of a blog ranking (app.view.RankView.showRankList); nothing builds one yet.
 */
public class BlogCommentNotice {
}
