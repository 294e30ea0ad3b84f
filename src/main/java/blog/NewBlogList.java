package blog;

/**
 * What the app server answers to ApiService.getNewBlogs (nearby/blogs/new_blogs).
 */
public class NewBlogList {
}
