package app.live;

/**
 * What the app server answers to ApiService.getBlogsBanner (nearby/blogs/blogs_banner).
 */
public class BlogBanner {
}
