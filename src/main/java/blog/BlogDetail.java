package blog;

/**
 * What the app server answers to ApiService.getBlogDetail (nearby/blogs/detail.php).
 */
public class BlogDetail {
}
