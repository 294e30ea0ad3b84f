package blog;

/**
 * What the app server answers to ApiService.getBlogs (nearby/blogs.php).
 */
public class BlogPage {
}
