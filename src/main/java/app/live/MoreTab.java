package app.live;

/**
 * What the app server answers to ApiService.getMoreCustomTabs (nearby/blogs/more_custom_tab).
 */
public class MoreTab {
}
