package app.live;

/**
 * What the app server answers to ApiService.getCustomTabs (nearby/blogs/custom_tab).
 */
public class ConnectApply {
}
