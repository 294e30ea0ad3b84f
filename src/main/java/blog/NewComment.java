package blog;

/**
 * What the app server answers to ApiService.getNewComments (nearby/blogs/new_comments.php).
 */
public class NewComment {
}
