package app.live;

/**
 * One row of an item list.
 */
public class ListItem {
}
